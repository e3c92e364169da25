/*
 * Buys a paid service through Google billing. It first marks the purchase unique as purchased via
 * the billing use cases, then launches a consumable purchase flow with the sku, the service code
 * and that unique, and maps the outcome onto the handler.
 */
package drug.vokrug.billing.data.google

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class GoogleServicePurchase(
    private val skuCode: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String
) : ServicePurchase(skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {
    override fun execute(
        billingUseCases: IBillingUseCases?,
        purchaseUnique: Long?,
        service: PaidService?,
        activity: FragmentActivity?,
        handler: IPaymentRequestHandler?
    ) {
        // This runs before any flow is launched, so it happens even when the activity is null or
        // the flow later fails.
        if (purchaseUnique != null) {
            billingUseCases?.purchased(purchaseUnique)
        }
        // With a null activity or navigator nothing is launched and the handler is never called.
        // An empty completion calls onFailed; errors are only logged, because onErrorComplete
        // comes after doOnComplete.
        activity?.let { a ->
            Components.getIAPNavigator()?.launchConsumablePurchaseFlow(
                a,
                InAppPurchaseService.GOOGLE,
                skuCode,
                service?.code,
                purchaseUnique
            )
                ?.doOnComplete { handler?.onFailed() }
                ?.doOnError { handleThrowable(it) }
                ?.onErrorComplete()
                ?.subscribe { result ->
                    if (result) {
                        handler?.onSuccess()
                    } else {
                        handler?.onFailed()
                    }
                }
        }
    }
}
