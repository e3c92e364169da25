/*
 * Tops up the wallet through Google billing by launching a consumable purchase flow for the sku
 * alone, with no service code or unique, and reporting true or false to the handler.
 */
package drug.vokrug.billing.data.google

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class GoogleWalletPurchase(
    private val skuCode: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String
) : WalletPurchase(skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {
    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // A null activity or navigator launches nothing and leaves the handler uncalled. An empty
        // completion calls onFailed, while errors are logged and swallowed without a handler call.
        activity?.let { activity ->
            Components.getIAPNavigator()?.launchConsumablePurchaseFlow(
                activity,
                InAppPurchaseService.GOOGLE,
                skuCode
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
