/*
 * Adapts the shared PaymentService base to Google Play billing. Callers pass product info keyed by
 * product id to setSubscriptions, which wraps each entry in a GooglePaidSubscriptionExecutor and
 * stores it in the base class's serviceSubscriptions map. Availability is decided independently of
 * those subscriptions, from the distribution flavor and the Google billing use cases.
 */
package drug.vokrug.utils.payments.impl.google

import android.content.Context
import android.util.Log

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo

import drug.vokrug.DistributionFlavor
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.google.GooglePaidSubscriptionExecutor
import drug.vokrug.dagger.Components
import drug.vokrug.getDistributionFlavor
import drug.vokrug.utils.payments.PaymentService

class GooglePaymentService(context: Context, purchases: List<WalletPurchase>, servicePurchases: List<ServicePurchase>) : PaymentService("billing_google_play_name", purchases, servicePurchases, context) {

    companion object {
        val NAME: String = InAppPurchaseService.GOOGLE.code
    }

    override val name = NAME

    /**
     * Adds to the existing map rather than replacing it, so a key that repeats overwrites its old
     * executor, keys missing from the argument keep their old entries, and an empty map changes
     * nothing.
     */
    fun setSubscriptions(subscriptions: Map<String, ProductInfo>) {
        for ((key, value) in subscriptions) {
            serviceSubscriptions[key] = GooglePaidSubscriptionExecutor(value)
        }
    }

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // Billing use cases are only consulted outside the market flavor
        val result = (getDistributionFlavor("market") == DistributionFlavor.MARKET) || (Components.getGoogleBillingServiceUseCasesNullable()?.isAvailable() == true)
        // subs_size shows how many executors setSubscriptions has stored so far.
        Log.d("GOOGLE_PS", "internalIsAvailable: $result purchases:$servicePurchases subs_size:"+serviceSubscriptions.size)

        return result
    }

}
