/*
 * Starts a paid-account purchase for a chosen option. The option's duration is logged with the
 * subscription id, and the option's cost is wrapped in a pay-account PaidService. That service
 * goes to BillingUtils together with an executor bound to the same subscription and duration.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.billing.PaidService
import drug.vokrug.inner.subscription.domain.InnerSubscriptionPurchaseExecutor
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.payments.BillingUtils

class PaidAccountPurchaseNavigator {
    fun makePurchase(activity: FragmentActivity, purchaseOption: PurchaseOption, subscriptionId: Long) {
        // The statistics event is recorded before billing starts, so it is logged even when the
        // payment is later abandoned.
        UnifyStatistics.clientPurchaseBizAcc(purchaseOption.duration, subscriptionId)
        val paidService = PaidService(PaidService.Type.PAY_ACCOUNT.code, purchaseOption.cost.toInt())
        // Apart from the activity, service and executor, the arguments are fixed values, identical
        // for every option.
        BillingUtils.executePaidAction(
                activity,
                paidService,
                Statistics.PaymentActions.payAccount,
                InnerSubscriptionPurchaseExecutor(subscriptionId, purchaseOption.duration),
                null,
                false,
                false,
                "paid_account"
        )
    }
}
