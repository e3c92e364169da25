/*
 * Handles a send-message answer and returns a Disposable for the work that handling starts.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.SendMessageAnswer

import io.reactivex.disposables.Disposable

interface IMessageAnswerUserCases {

    fun processAnswer(answer: SendMessageAnswer): Disposable
}
