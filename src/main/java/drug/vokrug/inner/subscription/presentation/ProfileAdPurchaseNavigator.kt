/*
 * Starts a coin payment for a profile ad option; reading the ad text and expiry, saving and
 * finishing come from ProfileAdNavigator. makePurchase first records the attempt in statistics. It
 * then hands billing a PaidService priced at the option's cost, plus an
 * InnerSubscriptionPurchaseExecutor for the AD subscription and the chosen duration.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.inner.subscription.domain.InnerSubscriptionPurchaseExecutor
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.payments.BillingUtils

class ProfileAdPurchaseNavigator : ProfileAdNavigator() {

    fun makePurchase(activity: FragmentActivity, purchaseOption: PurchaseOption) {
        UnifyStatistics.clientPurchaseBizAcc(purchaseOption.duration, SubscriptionType.AD.id)
        // cost is narrowed with toInt(), so a value beyond Int range keeps only its low 32 bits.
        BillingUtils.executePaidAction(activity,
                PaidService(PaidService.Type.PAY_ACCOUNT.code, purchaseOption.cost.toInt(), DvCurrency.COIN_PURCHASED, "billing_profile_ad_description", "billing_default_subdescription"),
                Statistics.PaymentActions.payAccount,
                InnerSubscriptionPurchaseExecutor(SubscriptionType.AD.id, purchaseOption.duration),
                null,
                true,
                true,
                "paid_account")
    }

}
