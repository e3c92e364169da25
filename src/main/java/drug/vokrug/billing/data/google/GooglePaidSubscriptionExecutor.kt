/*
 * Runs a subscription purchase for one product through the IAP navigator and reports the result to
 * the payment handler; getPrice formats the product's price with its currency.
 */
package drug.vokrug.billing.data.google

import android.app.Activity

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductInfo

import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable

class GooglePaidSubscriptionExecutor(
    val product: ProductInfo
) : IPaidSubscriptionExecutor {
    override fun execute(activity: Activity, handler: IPaymentRequestHandler) {
        // If the navigator or its flow is null, the trailing elvis calls onFailed at once. A flow
        // that completes without a value calls onFailed, true calls onSuccess and false calls
        // onFailed. Errors are logged by handleThrowable and then turned into completion after
        // doOnComplete, so they reach no handler call.
        Components.getIAPNavigator()?.launchSubscriptionPurchaseFlow(
            activity,
            InAppPurchaseService.GOOGLE,
            product.productId
        )
            ?.doOnComplete { handler.onFailed() }
            ?.doOnError { handleThrowable(it) }
            ?.onErrorComplete()
            ?.subscribe { result ->
                if (result) {
                    handler.onSuccess()
                } else {
                    handler.onFailed()
                }
            }
            ?: handler.onFailed()
    }

    /**
     * For example, price 4.99 and currency USD give "4.99 USD".
     */
    override fun getPrice(): String = "${product.price} ${product.currency}"
}
