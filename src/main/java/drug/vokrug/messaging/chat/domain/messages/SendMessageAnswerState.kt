/*
 * Lets a send answer's state be read as SendMessageAnswerState[answer].
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.SendMessageAnswer

private object SendMessageAnswerState {
    operator fun get(messageAnswer: SendMessageAnswer) = messageAnswer.state
}
