/*
 * Buys wallet currency as a Huawei consumable. It launches the navigator's consumable flow for the
 * SKU alone, with no service code or purchase unique, and reports the result to the handler.
 */
package drug.vokrug.billing.data.huawei

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InAppPurchaseService

import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class HuaweiWalletPurchase (
    private val skuCode: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    localizedCurrency: String
) : WalletPurchase(skuCode, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {

    @SuppressLint("CheckResult")
    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // A missing activity or navigator skips the flow with no handler call. An empty completion
        // means failure and true means success. Errors go to handleThrowable before being turned
        // into completion.
        activity?.let { fragmentActivity ->
            Components.getIAPNavigator()?.launchConsumablePurchaseFlow(fragmentActivity, InAppPurchaseService.HUAWEI, skuCode)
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
