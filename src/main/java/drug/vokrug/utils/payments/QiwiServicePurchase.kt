/*
 * A service purchase offer paid through QIWI. Executing it asks the QIWI payment repository for
 * purchase info on the IO scheduler, sending the price as a whole number and the currency's ISO
 * code. Every response updates the stored QIWI purchase, and a successful one also reports the
 * purchase to the billing use cases.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import java.util.Currency

class QiwiServicePurchase(sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double,
                          localizedCurrency: String,
                          private val currencyInfo: Currency) : ServicePurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency) {

    override fun execute(billingUseCases: IBillingUseCases?, purchaseUnique: Long?, service: PaidService?,
                         activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        val qiwiPaymentRepository = Components.getQiwiPaymentRepository()
        // Nothing is requested if the activity, use cases, purchase id or repository is missing.
        if (activity != null && billingUseCases != null && purchaseUnique != null && qiwiPaymentRepository != null) {
            // cost.toLong() drops the fraction, so 99.9 becomes 99.
            qiwiPaymentRepository.requestPurchaseInfo(InAppPurchaseService.QIWI.code, cost.toLong(), currencyInfo.currencyCode, dvCurrencyId, service?.code, purchaseUnique)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ request ->
                        if (request.paymentState == PaymentState.SUCCESS) {
                            billingUseCases.purchased(purchaseUnique)
                        }
                        qiwiPaymentRepository.updateQiwiPurchase(request)
                    }, { handleThrowable(it) })
                    .disposeBy(activity.lifecycle.disposers.onStop)
        }
    }
}
