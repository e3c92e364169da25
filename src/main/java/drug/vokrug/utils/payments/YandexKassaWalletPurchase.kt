/*
 * Tops up the wallet through YooKassa. It reports a purchase attempt, then loads a charge token
 * for the currency and sku on an IO thread. It then sends the wallet purchase either at once or
 * after the user enters an e-mail. Errors go to handleThrowable and end the flow without a
 * payment.
 */
package drug.vokrug.utils.payments

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.email.EmailBottomSheet
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import java.util.Currency

class YandexKassaWalletPurchase(private val sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, cost: Double, currency: String, private val currencyInfo: Currency) : WalletPurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, currency) {
    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // The event is sent before the null checks, so it is recorded even when no token is
        // requested. A cost of 99.0 gives a value starting with "99.0 ".
        Components.getStatUseCases().reportEvent("user_attempted_buy_somethings", "$cost $currency")
        val yooKassaUseCases: YooKassaWebUseCases? = Components.getYooKassaUseCases()
        // Without an activity or YooKassa use cases, nothing past the report happens. Otherwise
        // the subscription is disposed when the activity stops.
        if (activity != null && yooKassaUseCases != null) {
            yooKassaUseCases.loadChargeToken(InternalCurrency.parseLong(dvCurrencyId), sku)
                    .subscribeOn(Schedulers.io())
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { response ->
                        Log.i("TEST_YOOKASSA", "getting response inside BillingServiceFragment: $response")
                        // Results other than SUCCESS and NEED_EMAIL are ignored, so no payment is
                        // made for them.
                        when (response.result) {
                            YooKassaGettingTokenResult.SUCCESS -> {
                                purchase(yooKassaUseCases)
                            }
                            YooKassaGettingTokenResult.NEED_EMAIL -> {
                                // ask for the e-mail first, then complete the purchase
                                EmailBottomSheet.show(activity.supportFragmentManager, {
                                    Log.i("TEST_YOOKASSA", "execute after input email")
                                    purchase(yooKassaUseCases)
                                })
                            }
                            else -> {
                            }
                        }
                    }
                    .disposeBy(activity.lifecycle.disposers.onStop)
        }
    }

    /**
     * Sends the wallet purchase with the currency id, the cost and the ISO currency code taken
     * from currencyInfo.
     */
    private fun purchase(yooKassaUseCases: YooKassaWebUseCases) {
        yooKassaUseCases.walletPurchase(this@YandexKassaWalletPurchase.dvCurrencyId, cost, currencyInfo.currencyCode)
    }
}
