/*
 * QIWI payment method: it passes its title key and offer lists to the base class and decides
 * availability from its billing config.
 */
package drug.vokrug.utils.payments

import android.content.Context
import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.utils.payments.cfg.QiwiBillingConfig

class QiwiPaymentService(
    context: Context,
    purchases: List<WalletPurchase>,
    servicePurchases: List<ServicePurchase>,
    private val billingConfig: QiwiBillingConfig
        ): PaymentService("billing_qiwi_name", purchases, servicePurchases, context) {

    override val name: String get() {
        return NAME
    }

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // With delayedLogins 3 and checkLoginCount true, the fourth login passes. With
        // checkLoginCount false, only the enabled flag counts.
        return billingConfig.enabled && (!checkLoginCount || loginCount > billingConfig.delayedLogins)
    }

    companion object {
        val NAME: String = InAppPurchaseService.QIWI.code
    }
}
