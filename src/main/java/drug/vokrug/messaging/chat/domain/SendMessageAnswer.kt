/*
 * Result of a send that keeps the message as first given beside an optional returned one; state
 * defaults to SENDING and toTop has no default.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class SendMessageAnswer(

        val result: AnswerType,
        val peer: ChatPeer,
        val initialMessage: IMessage,
        val message: IMessage? = null,
        val state: SendingMessageState.State = SendingMessageState.State.SENDING,
        val chatId: Long = 0,
        val toTop: Boolean)
