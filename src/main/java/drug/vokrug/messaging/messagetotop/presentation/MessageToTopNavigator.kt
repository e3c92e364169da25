/*
 * Turns the use case's check of a chat's message-to-top intent into a Boolean verdict. Allowed or
 * already sent gives true, and an undefined reason gives false. A lack of money opens the
 * wallet-charging flow and waits for its outcome. That flow's subscriptions go into a shared
 * composite that destroy clears.
 */
package drug.vokrug.messaging.messagetotop.presentation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.messagetotop.domain.MessageToTopUseCases
import drug.vokrug.messaging.messagetotop.domain.model.CheckMessageToTopResult

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

class MessageToTopNavigator @Inject constructor(
        @Named(SOURCE) private val statSource: String,
        private val billingNavigator: IBillingNavigator,
        private val messageToTopUseCases: MessageToTopUseCases
) : IMessageToTopNavigator, IDestroyable {

    private val composite = CompositeDisposable()

    override fun checkMessageToTopBalance(activity: FragmentActivity, chatId: Long): Maybe<Boolean> {
        // Each check result maps to exactly one Boolean Maybe, and SendingAllowed falls to the
        // else branch.
        return messageToTopUseCases.checkMessageToTopIntent(chatId).flatMap {
            if (it is CheckMessageToTopResult.CanNotSend) {
                return@flatMap when (it.reason) {
                    CheckMessageToTopResult.CanNotSend.FailureReason.NOT_ENOUGH_MONEY -> startSendMessageToTopPurchase(activity)
                    CheckMessageToTopResult.CanNotSend.FailureReason.ALREADY_SENT -> Maybe.just(true)
                    else -> Maybe.just(false)
                }
            } else {
                return@flatMap Maybe.just(true)
            }
        }
    }

    private fun startSendMessageToTopPurchase(activity: FragmentActivity): Maybe<Boolean> {
        // Success comes either from a purchase callback, which emits true, or from the value the
        // charging flow emits. Errors are logged and swallowed rather than passed to the caller.
        return Maybe.create { emiter ->
            val onPurchased = {
                emiter.onSuccess(true)
                Maybe.just(IPurchaseExecutor.AnswerType.SUCCESS)
            }
            val purchaseExecutor = object : IPurchaseExecutor() {
                override fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType> = onPurchased()
                override fun purchased(): Maybe<AnswerType> = onPurchased()
            }

            // The subscription is added to the composite so that destroy can cancel a charging
            // flow still in progress.
            billingNavigator.openMessageToTopWalletCharging(activity, BILLING_TAG, statSource, purchaseExecutor)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe {
                        emiter.onSuccess(it)
                    }
                    .let(composite::add)
        }
    }

    override fun destroy() {
        composite.clear()
    }

    companion object {
        /**
         * Qualifier name under which the statistics source string is injected.
         */
        const val SOURCE = "SOURCE"

        /**
         * Tag passed to the billing navigator when the wallet-charging screen opens.
         */
        const val BILLING_TAG = "MessageToTop"
    }
}
