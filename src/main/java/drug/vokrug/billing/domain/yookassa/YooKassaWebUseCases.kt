/*
 * Runs a web-based YooKassa payment for either a wallet top-up or a service purchase. A caller
 * first stores the pending purchase with walletPurchase or servicePayment, then loads a token,
 * which sets the repository's shared purchase state to IN_PROGRESS. createWebViewDisposable
 * combines that state with the stored purchase and its token, builds a payment URL and opens it as
 * an external link. URLs pass only while the state is IN_PROGRESS, and ERROR, SUCCESS or a
 * delivered link reset it to NOT_STARTED. Both subscriptions end when the activity stops.
 */
package drug.vokrug.billing.domain.yookassa

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InternalCurrency

import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.link.openExternalLink
import drug.vokrug.utils.payments.cfg.BillingConfig

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

class YooKassaWebUseCases @Inject constructor(
    private val yooKassaWebBillingRepository: IYooKassaWebBillingRepository
) {

    /**
     * Parses dvCurrencyId into InternalCurrency and starts a charge in the repository; cost is
     * truncated by toLong, so 99.9 becomes 99.
     */
    fun walletPurchase(dvCurrencyId: Long, cost: Double, currencyCode: String) {
        val internalCurrency = InternalCurrency.parseLong(dvCurrencyId)
        yooKassaWebBillingRepository.startCharge(
            internalCurrency,
            ChargePurchase(cost.toLong(), currencyCode)
        )
    }

    fun servicePayment(
        dvCurrencyId: Long,
        cost: Double,
        currencyCode: String,
        serviceCode: String?,
        timestamp: Long?
    ) {
        // The service code and timestamp together key the purchase, so if either is null the call
        // does nothing.
        if (serviceCode == null || timestamp == null){
            return
        }

        val internalCurrency = InternalCurrency.parseLong(dvCurrencyId)
        // The timestamp is the unique part of the meta, the same value createWebViewDisposable
        // receives as purchaseUnique.
        val servicePurchaseMeta = ServicePurchaseMeta(internalCurrency, serviceCode, timestamp) 
        val servicePurchase = ServicePurchase(cost.toLong(), currencyCode, servicePurchaseMeta)
        yooKassaWebBillingRepository.startServicePurchase(servicePurchase)
    }

    /**
     * Sets IN_PROGRESS before the request so that the link stream lets the URL through once the
     * token arrives. NEED_EMAIL reverts the state to NOT_STARTED, so no link opens. An error sets
     * ERROR, which the status subscriber in createWebViewDisposable then resets. A Maybe that
     * completes empty leaves the state at IN_PROGRESS.
     */
    fun loadPurchaseToken(purchaseMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse> {
        yooKassaWebBillingRepository.setPurchaseState(PaymentState.IN_PROGRESS)
        return yooKassaWebBillingRepository.loadPurchaseToken(purchaseMeta, skuCode)
            .doOnSuccess {
                if (it.result == YooKassaGettingTokenResult.NEED_EMAIL)
                    yooKassaWebBillingRepository.setPurchaseState(PaymentState.NOT_STARTED)
            }
            .doOnError {
                yooKassaWebBillingRepository.setPurchaseState(PaymentState.ERROR)
            }
    }

    /**
     * Follows the same state steps as loadPurchaseToken, but for a wallet charge keyed only by
     * currency.
     */
    fun loadChargeToken(internalCurrency: InternalCurrency, skuCode: String) =
        yooKassaWebBillingRepository.run {
            setPurchaseState(PaymentState.IN_PROGRESS)
            loadChargeToken(internalCurrency, skuCode)
                .doOnSuccess {
                    if (it.result == YooKassaGettingTokenResult.NEED_EMAIL)
                        setPurchaseState(PaymentState.NOT_STARTED)
                }.doOnError {
                    yooKassaWebBillingRepository.setPurchaseState(PaymentState.ERROR)
                }
        }

    /**
     * Reports the wallet token as used; it is called for each charge URL that the link stream
     * emits.
     */
    private fun removeChargeToken(internalCurrency: InternalCurrency, token: String) =
        yooKassaWebBillingRepository.chargeTokenUsed(internalCurrency, token)

    private fun removeServicePurchaseToken(token: String, servicePurchaseMeta: ServicePurchaseMeta) =
        yooKassaWebBillingRepository.servicePurchaseTokenUsed(token, servicePurchaseMeta)

    fun getPurchaseStatus() = yooKassaWebBillingRepository.getPurchaseState()

    /**
     * Resetting to NOT_STARTED makes the IN_PROGRESS filter in both link streams drop later URLs.
     */
    fun purchaseFinished() = yooKassaWebBillingRepository.setPurchaseState(PaymentState.NOT_STARTED)

    /**
     * combineLatest re-pairs the latest state and latest URL whenever either one changes. For
     * example, if a token arrives while the state is NOT_STARTED, the pair is dropped; if the
     * state later becomes IN_PROGRESS, the stored URL is emitted. The URL is built on the io
     * scheduler.
     */
    private fun getWalletChargeLink(internalCurrency: InternalCurrency): Flowable<YooKassaWebPurchaseUrl> {
        val purchaseStateUrl = Flowable.combineLatest(
            yooKassaWebBillingRepository.getPurchaseState(),
            // итоговая удабная ссылка сразу для оплаты
            yooKassaWebBillingRepository.getChargePurchase(internalCurrency)
                .observeOn(Schedulers.io())
                .flatMap { chargePurchase ->
                    yooKassaWebBillingRepository.getChargeToken(internalCurrency).map { token ->
                        getPurchaseUrl(
                            token,
                            chargePurchase.amount,
                            chargePurchase.currencyCode
                        )
                    }
                },
            ::Pair
        )
            .filter { (purchaseStatus, _) -> purchaseStatus == PaymentState.IN_PROGRESS }
            .map { (_, purchaseUrl) -> purchaseUrl }
        return purchaseStateUrl
    }

    /**
     * Works like getWalletChargeLink but is keyed by the service meta, and it does not switch to
     * the io scheduler.
     */
    private fun getPurchaseLink(serviceMeta: ServicePurchaseMeta): Flowable<YooKassaWebPurchaseUrl> {
        val purchaseStateUrl = Flowable.combineLatest(
            yooKassaWebBillingRepository.getPurchaseState(),
            // итоговая удабная ссылка сразу для оплаты
            yooKassaWebBillingRepository.getServicePurchase(serviceMeta)
                .flatMap { purchase ->
                    yooKassaWebBillingRepository.getPurchaseToken(serviceMeta).map { token ->
                        getPurchaseUrl(token, purchase.amount, purchase.currencyCode)
                    }
                },
            ::Pair
        )
            .filter { (purchaseStatus, _) -> purchaseStatus == PaymentState.IN_PROGRESS }
            .map { (_, purchaseUrl) -> purchaseUrl }
        return purchaseStateUrl
    }

    fun createWebViewDisposable(activity: FragmentActivity, requestCode: Int, purchaseServiceCode: String?,
                                purchaseUnique: Long?, internalCurrency: InternalCurrency) {
        // A null service code marks a wallet charge; otherwise purchaseUnique must also be
        // present.
        val isWalletCharge = purchaseServiceCode == null
        getPurchaseStatus().subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { purchaseState ->
                    when (purchaseState) {
                        // ERROR and SUCCESS are terminal, and resetting them lets the next
                        // purchase start from NOT_STARTED.
                        PaymentState.ERROR,
                        PaymentState.SUCCESS -> {
                            purchaseFinished()
                        }
                        else -> {
                            //do nothing
                        }
                    }
                },
                { handleThrowable(it) }
            )
            .disposeBy(activity.lifecycle.disposers.onStop)

        // The steps run in this order: report the token as used, move to the UI thread, reset the
        // state so the filter blocks any repeat, then open the link.
        val urlDisposable = if (isWalletCharge) {
            getWalletChargeLink(internalCurrency)
        } else {
            // When purchaseUnique is null, the method returns without a link stream, but the
            // status subscription above stays active until onStop.
            if (purchaseServiceCode == null) return
            if (purchaseUnique == null) return
            getPurchaseLink(ServicePurchaseMeta(internalCurrency, purchaseServiceCode, purchaseUnique))
        }
            .doOnNext { (txnId) ->
                if (isWalletCharge) {
                    // The destructured txnId is the token placed in the URL, so it is reported as
                    // used before the link opens.
                    removeChargeToken(internalCurrency, txnId)
                } else {
                    if (purchaseServiceCode == null) return@doOnNext
                    if (purchaseUnique == null) return@doOnNext
                    removeServicePurchaseToken(txnId, ServicePurchaseMeta(internalCurrency, purchaseServiceCode, purchaseUnique))
                }
            }
            .observeOn(UIScheduler.uiThread())//открытие ссылки из Main потока
            .doOnNext { purchaseFinished() }
            .subscribe(
                { (_, purchaseUrl) ->
                    openExternalLink(activity, purchaseUrl, requestCode)
                },
                { handleThrowable(it) }
            )
        // Disposing on onStop also ends the combineLatest pairing, so a URL produced after the
        // activity stops is never opened.
        urlDisposable.disposeBy(activity.lifecycle.disposers.onStop)
    }

    /**
     * BillingConfig is created again on each call. For example, the token abc with amount 150 and
     * currency RUB gives baseUrl?txn_id=abc&summ=150&currency=RUB&successUrl=…&failUrl=…, with
     * every value encoded by Uri.Builder.
     */
    private fun getPurchaseUrl(txnId: String, amount: Long, currencyCode: String): YooKassaWebPurchaseUrl {
        val config = BillingConfig().yandexKassaBillingConfig
        val uriBuilder = Uri.parse(config.baseUrl).buildUpon()
        uriBuilder.appendQueryParameter("txn_id", txnId)
        uriBuilder.appendQueryParameter("summ", amount.toString())
        uriBuilder.appendQueryParameter("currency", currencyCode)
        uriBuilder.appendQueryParameter("successUrl", config.successRedirectUrl)
        // failUrl takes the value of paymentFailedSuffix as it stands.
        uriBuilder.appendQueryParameter("failUrl", config.paymentFailedSuffix)
        val purchaseUrl = uriBuilder.build().toString()
        return YooKassaWebPurchaseUrl(txnId, purchaseUrl)
    }
}
