/*
 * Offers card payment through YooKassa as a payment service, titled by the "card_payment_title"
 * key and available only when its config allows it.
 */
package drug.vokrug.utils.payments

import android.content.Context
import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.utils.payments.cfg.YandexKassaBillingConfig

class YandexKassaPaymentService(
        context: Context,
        purchases: List<WalletPurchase>,
        servicePurchases: List<ServicePurchase>,
        private val config: YandexKassaBillingConfig
) : PaymentService("card_payment_title", purchases, servicePurchases, context = context) {

    override val name: String
        get() = NAME

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // With delayedLogins 3, a fourth login makes the service available but a third does not.
        // When checkLoginCount is false, only the enabled flag counts.
        return config.enabled && (!checkLoginCount || loginCount > config.delayedLogins)
    }

    companion object {
        val NAME = InAppPurchaseService.YOOKASSA.code
    }
}
