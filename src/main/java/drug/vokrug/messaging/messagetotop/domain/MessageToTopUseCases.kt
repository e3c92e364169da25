/*
 * Decides whether a chat may send a new message to top. The coin balance must first cover the
 * service cost, then the chat must have no active record. The first check that fails becomes a
 * CanNotSend result carrying its reason.
 */
package drug.vokrug.messaging.messagetotop.domain

import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.CheckMessageToTopResult
import io.reactivex.Maybe
import javax.inject.Inject

class MessageToTopUseCases @Inject constructor(
        private val repository: IMessageToTopRepository,
        private val billing: IBilling,
        private val balanceRepository: IBalanceRepository) {

    companion object {
        /**
         * Fallback cost used when billing returns no paid service for MESSAGE_TO_TOP.
         */
        private const val DEFAULT_MTT_COST = 30
    }

    fun checkMessageToTopIntent(chatId: Long): Maybe<CheckMessageToTopResult> {
        // This check runs when the method is called, not on subscription. Elvis binds tighter than
        // <, so with 25 coins and no service entry, 25 < 30 yields NOT_ENOUGH_MONEY.
        if (balanceRepository.getBalance().coins < billing.getPaidService(PaidService.Type.MESSAGE_TO_TOP)?.cost ?: DEFAULT_MTT_COST) {
            return getFailureMaybe(CheckMessageToTopResult.CanNotSend.FailureReason.NOT_ENOUGH_MONEY)
        }
        return repository
                .getMessageToTopActivated(chatId)
                .firstElement()
                .flatMap {
                    when (it) {
                        is ChatMessageToTopActivatedState.Activated -> getFailureMaybe(CheckMessageToTopResult.CanNotSend.FailureReason.ALREADY_SENT)
                        ChatMessageToTopActivatedState.Inactive -> Maybe.just(CheckMessageToTopResult.SendingAllowed)
                    }
                }
    }

    private fun getFailureMaybe(reason: CheckMessageToTopResult.CanNotSend.FailureReason):
            Maybe<CheckMessageToTopResult> =
            Maybe.just(CheckMessageToTopResult.CanNotSend(reason))
}
