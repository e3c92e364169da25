/*
 * Purchase executor whose two payment paths both send an InnerSubscriptionPurchaseCommand for the
 * stored subscription and period, then complete empty with no answer.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.system.command.InnerSubscriptionPurchaseCommand

import io.reactivex.Maybe

class InnerSubscriptionPurchaseExecutor(
        private val subscriptionId: Long,
        private val periodCode: Long
) : IPurchaseExecutor() {

    override fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType> {
        // Wallet purchases pass null where the other path passes the inherited unique value.
        InnerSubscriptionPurchaseCommand(subscriptionId, periodCode, null).send()
        return Maybe.empty()
    }

    override fun purchased(): Maybe<AnswerType> {
        InnerSubscriptionPurchaseCommand(subscriptionId, periodCode, unique).send()
        return Maybe.empty()
    }
}
