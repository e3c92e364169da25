/*
 * Adapts the shared PaymentService base to Huawei AppGallery billing, mirroring the Google
 * service. setSubscriptions wraps each ProductInfo in a HuaweiPaidSubscriptionExecutor inside the
 * base class's serviceSubscriptions map. Availability is true for the HUAWEI distribution flavor,
 * and otherwise depends on the Huawei billing use cases component being present and reporting
 * availability.
 */
package drug.vokrug.utils.payments.impl.huawei

import android.content.Context
import android.util.Log

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo

import drug.vokrug.DistributionFlavor
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.huawei.HuaweiPaidSubscriptionExecutor
import drug.vokrug.dagger.Components
import drug.vokrug.getDistributionFlavor
import drug.vokrug.utils.payments.PaymentService

class HuaweiPaymentService(context: Context, purchases: List<WalletPurchase>, servicePurchases: List<ServicePurchase>) : PaymentService("huawei_app_gallery", purchases, servicePurchases, context){

    companion object {
        val NAME: String = InAppPurchaseService.HUAWEI.code
    }

    override val name = NAME

    /**
     * Entries merge into the existing map: a repeated key replaces its executor, and entries
     * absent from the argument stay as they were.
     */
    fun setSubscriptions(subscriptions: Map<String, ProductInfo>) {
        for ((key, value) in subscriptions) {
            serviceSubscriptions[key] = HuaweiPaidSubscriptionExecutor(value)
        }
    }

    override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        // Billing use cases are only consulted outside the huawei flavor
        val result = (getDistributionFlavor("market") == DistributionFlavor.HUAWEI) || (Components.getHuaweiBillingServiceUseCasesNullable()?.isAvailable() == true)
        Log.d("HUAWEI_PS", "internalIsAvailable: $result purchases:$servicePurchases subs_size:"+serviceSubscriptions.size)

        return result
    }

}
