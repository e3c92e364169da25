/*
 * Declares the SMS-through-Google-Play payment method as a PaymentService, passing a
 * resource-style title key and the wallet and service purchase lists to the base class. The method
 * reports itself available whenever the distribution flavor resolves to MARKET, and otherwise only
 * when the Google billing use cases component exists and says it is available.
 */
package drug.vokrug.utils.payments.impl

import android.content.Context
import android.util.Log

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.DistributionFlavor
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.getDistributionFlavor
import drug.vokrug.utils.payments.PaymentService

class SmsGooglePaymentService(context: Context, purchases: List<WalletPurchase>, servicePurchases: List<ServicePurchase>) :
    PaymentService("billing_mt_name", purchases, servicePurchases, context) {

    companion object {
        /**
         * The base class reads this identifier through the name override below.
         */
        val NAME: String  = InAppPurchaseService.SMS_GOOGLE_PLAY.code
    }

    override val name = NAME

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // Billing use cases are only consulted outside the market flavor
        val result = (getDistributionFlavor("market") == DistributionFlavor.MARKET) || (Components.getGoogleBillingServiceUseCasesNullable()?.isAvailable() == true)
        // The log prints serviceSubscriptions, which the base class holds and this class never
        // fills.
        Log.d("SMS_GOOGLE", "internalIsAvailable: $result purchases:$servicePurchases subs_size:"+serviceSubscriptions.size)

        return result

    }



}
