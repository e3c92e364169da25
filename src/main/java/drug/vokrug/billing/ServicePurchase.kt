/*
 * Base for paid-service purchases. It passes its constructor values unchanged to IPurchase, and
 * subclasses implement execute, where every argument may be null.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity

abstract class ServicePurchase protected constructor(code: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, localizedCurrency: String)
    : IPurchase(code, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {

    abstract fun execute(billingUseCases: IBillingUseCases?, purchaseUnique: Long?, service: PaidService?, activity: FragmentActivity?, handler: IPaymentRequestHandler?)
}
