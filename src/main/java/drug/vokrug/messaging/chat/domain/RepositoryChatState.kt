/*
 * Reports a repository event for one chat peer as a state tag; the chat and its metadata are
 * optional and default to null.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class RepositoryChatState(
        val peer: ChatPeer,
        val state: State,
        val chat: drug.vokrug.messaging.chat.domain.Chat? = null,
        val meta: ChatMeta? = null) {

    /**
     * Tags mix whole-chat outcomes with changes to a single chat field.
     */
    enum class State {
        CHAT_DELETED,
        CHAT_LOADED,
        CHAT_ERROR_LOAD,
        PARTICIPANTS_CHANGED,
        TIMESTAMP_CHANGED,
        UNREAD_COUNT_CHANGED,
        TITLE_CHANGED,
        MESSAGE_TTL_CHANGED
    }
}
