/*
 * Carries the chat-domain AnswerType as the error of a message-to-top send.
 */
package drug.vokrug.messaging.messagetotop.domain.model

import drug.vokrug.messaging.chat.domain.AnswerType

data class SendMessageToTopError(
        val answer: AnswerType
)
