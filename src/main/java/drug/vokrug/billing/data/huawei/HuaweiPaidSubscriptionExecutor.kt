/*
 * Runs the Huawei subscription purchase for one product through the app's purchase navigator and
 * reports the outcome to the payment handler. Also formats the product's price for display.
 */
package drug.vokrug.billing.data.huawei

import android.annotation.SuppressLint
import android.app.Activity

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo

import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class HuaweiPaidSubscriptionExecutor(
    val product: ProductInfo
) : IPaidSubscriptionExecutor{

    @SuppressLint("CheckResult")
    override fun execute(activity: Activity, handler: IPaymentRequestHandler) {
        // A flow that completes without a value counts as failure and an emitted true as success.
        // Errors go to handleThrowable and are then turned into completion.
        val disposable = Components.getIAPNavigator()?.launchSubscriptionPurchaseFlow(activity, InAppPurchaseService.HUAWEI, product.productId)
            ?.doOnComplete { handler.onFailed() }
            ?.doOnError(::handleThrowable)
            ?.onErrorComplete()
            ?.subscribe { consumed ->
                if (consumed) {
                    handler.onSuccess()
                } else {
                    handler.onFailed()
                }
            }
        // A null result means no navigator was available, so no flow was started.
        if (disposable == null) {
            handler.onFailed()
        }
    }

    override fun getPrice(): String {
        // A price of 4.99 with currency EUR gives "4.99 EUR".
        return "${product.price} ${product.currency}"
    }

}
