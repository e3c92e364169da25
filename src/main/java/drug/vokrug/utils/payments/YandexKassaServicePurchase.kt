/*
 * Pays for a paid service through YooKassa. It loads a purchase token on an IO thread, then
 * completes the purchase either at once or after the user enters an e-mail in a bottom sheet.
 * Completing marks the purchase done in the billing use cases, then sends the service payment to
 * YooKassa with the ISO currency code and the service code.
 */
package drug.vokrug.utils.payments

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.email.EmailBottomSheet
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import java.util.Currency

class YandexKassaServicePurchase(private val sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, localizedCurrency: String, private val currencyInfo: Currency) : ServicePurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, localizedCurrency){
    override fun execute(billingUseCases: IBillingUseCases?, purchaseUnique: Long?, service: PaidService?, activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        val yooKassaUseCases = Components.getYooKassaUseCases()
        // If any of these is null the call does nothing. The service must also be non-null, since
        // the !! below throws a NullPointerException otherwise.
        if (activity != null && billingUseCases != null && purchaseUnique != null && yooKassaUseCases != null) {
            // Errors go to handleThrowable and the stream then completes, so the subscriber only
            // ever sees a successful response.
            yooKassaUseCases
                    .loadPurchaseToken(ServicePurchaseMeta(InternalCurrency.parseLong(dvCurrencyId), service!!.code, purchaseUnique), sku)
                    .subscribeOn(Schedulers.io())
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { response ->
                        Log.i("TEST_YOOKASSA", "getting response inside BillingServiceFragment: $response")
                        // Only SUCCESS and NEED_EMAIL lead to a payment; any other result ends the
                        // flow without one.
                        when (response.result) {
                            YooKassaGettingTokenResult.SUCCESS -> {
                                purchased(billingUseCases, purchaseUnique, yooKassaUseCases, service)
                            }
                            YooKassaGettingTokenResult.NEED_EMAIL -> {
                                // ask for the e-mail first, then complete the purchase
                                EmailBottomSheet.show(activity.supportFragmentManager, {
                                    Log.i("TEST_YOOKASSA", "execute after input email")
                                    // Here the payment waits on the sheet's callback rather than
                                    // running directly on the token response.
                                    purchased(billingUseCases, purchaseUnique, yooKassaUseCases, service)
                                })
                            }
                            else -> {
                            }
                        }
                    }
                    .disposeBy(activity.lifecycle.disposers.onStop)
        }
    }

    private fun purchased(billingUseCases: IBillingUseCases, purchaseUnique: Long?, yooKassaUseCases: YooKassaWebUseCases, service: PaidService) {
        // The purchase is marked done before the YooKassa payment is sent, and both calls use the
        // same purchaseUnique.
        billingUseCases.purchased(purchaseUnique)
        yooKassaUseCases.servicePayment(this@YandexKassaServicePurchase.dvCurrencyId, cost, currencyInfo.currencyCode, service.code, purchaseUnique)
    }
}
