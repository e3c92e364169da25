/*
 * Common contract for chat list entries: each maps message direction to an adapter view type.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

interface ChatItem {
    fun getViewType(income: Boolean): Int
}
