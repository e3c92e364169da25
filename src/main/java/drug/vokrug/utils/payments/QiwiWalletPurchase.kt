/*
 * Starts a QIWI wallet top-up. It asks the QIWI payment repository for purchase info on an IO
 * thread and passes the result back to the same repository. Errors go to the shared throwable
 * handler. Nothing runs unless both the activity and the repository are present.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import java.util.Currency

class QiwiWalletPurchase(sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, currency: String, private val currencyInfo: Currency) : WalletPurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, currency) {
    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        val qiwiPaymentRepository: IQiwiPaymentRepository? = Components.getQiwiPaymentRepository()
        // The cost is truncated to a whole number before it is sent, so 149.99 becomes 149.
        activity?.let { activity ->
            qiwiPaymentRepository?.let { qiwiPaymentRepository ->
                val disposable = qiwiPaymentRepository
                        .requestPurchaseInfo(InAppPurchaseService.QIWI.code, cost.toLong(), currencyInfo.currencyCode, dvCurrencyId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            qiwiPaymentRepository.updateQiwiPurchase(it)
                        }) { throwable ->
                            handleThrowable(throwable)
                        }
                // The request is disposed when the activity stops, so if the screen stops first,
                // the repository update never happens.
                disposable.disposeBy(activity.lifecycle.disposers.onStop)
            }
        }
    }
}
