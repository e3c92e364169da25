/*
 * Base for wallet purchases that passes its constructor values unchanged to IPurchase; its execute
 * takes only a nullable activity and handler.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity

abstract class WalletPurchase protected constructor(code: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, localizedCurrency: String)
    : IPurchase(code, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {

    abstract fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?)
}
