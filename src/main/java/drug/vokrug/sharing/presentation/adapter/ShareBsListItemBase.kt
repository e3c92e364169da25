/*
 * A base row that carries its Type; the adapter uses the type's ordinal to choose the holder.
 */
package drug.vokrug.sharing.presentation.adapter

open class ShareBsListItemBase(val type: Type) {

    enum class Type{ CHATS_ELEMENT, USER_ELEMENT, CHAT_ELEMENT, EMPTY_ELEMENT, LOADER, HEADER }
}
