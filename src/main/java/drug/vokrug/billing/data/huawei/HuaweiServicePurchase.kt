/*
 * Buys a paid service as a Huawei consumable. It first records the purchase unique with the
 * billing use cases, then launches the consumable flow with the SKU, service code and unique, and
 * maps the flow's result onto the handler.
 */
package drug.vokrug.billing.data.huawei

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class HuaweiServicePurchase (
    private val skuCode: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String
) : ServicePurchase(skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {

    @SuppressLint("CheckResult")
    override fun execute(
        billingUseCases: IBillingUseCases?,
        purchaseUnique: Long?,
        service: PaidService?,
        activity: FragmentActivity?,
        handler: IPaymentRequestHandler?
    ) {
        // This runs before the flow starts, and only when both purchaseUnique and billingUseCases
        // are non-null.
        purchaseUnique?.let { billingUseCases?.purchased(it) }

        // Without an activity or a navigator, no flow runs and the handler gets no callback.
        // Completion without a value reports failure, true reports success, and errors are passed
        // to handleThrowable and then completed.
        activity?.let { fragmentActivity ->
            Components.getIAPNavigator()?.launchConsumablePurchaseFlow(fragmentActivity, InAppPurchaseService.HUAWEI, skuCode, service?.code, purchaseUnique)
                ?.doOnComplete { handler?.onFailed() }
                ?.doOnError(::handleThrowable)
                ?.onErrorComplete()
                ?.subscribe { consumed ->
                    if (consumed) {
                        handler?.onSuccess()
                    } else {
                        handler?.onFailed()
                    }
                }
        }
    }

}
