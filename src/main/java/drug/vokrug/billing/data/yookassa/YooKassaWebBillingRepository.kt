/*
 * Keeps YooKassa payment tokens, pending purchases and one shared payment state in memory as Rx
 * processors, keyed per internal currency or per service purchase meta. loadChargeToken and
 * loadPurchaseToken fetch a token from the server data source and store it in a list-valued
 * BehaviorProcessor. getChargeToken and getPurchaseToken expose the head of that list once it is
 * non-empty, and the matching TokenUsed method removes the token again. startCharge and
 * startServicePurchase push purchases into PublishProcessors, so a purchase reaches only those who
 * already subscribed through the matching get method. destroy completes every processor created so
 * far.
 */
package drug.vokrug.billing.data.yookassa

import android.util.Log
import com.lannetia.billing.InternalCurrency
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.billing.domain.yookassa.IYooKassaWebBillingRepository
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class YooKassaWebBillingRepository @Inject constructor(
    private val serverDataSource: IYooKassaWebServerDataSource
) : IYooKassaWebBillingRepository, IDestroyable {

    /**
     * Replays the latest state to each new subscriber; onRequestError also writes ERROR here when
     * a token request times out or fails remotely.
     */
    private val _purchaseState = BehaviorProcessor.createDefault(PaymentState.NOT_STARTED)

    /**
     * Each key holds a list whose default is empty, so getters can be called before any load;
     * their filter hides the empty list until a token arrives.
     */
    private val chargeTokenProcessorsMap = mutableMapOf<InternalCurrency, BehaviorProcessor<List<String>>>()
    /**
     * Start and get methods both create these lazily with getOrPut, so whichever runs first makes
     * the single processor that both sides share for that key.
     */
    private val chargePurchaseProcessorsMap = mutableMapOf<InternalCurrency, PublishProcessor<ChargePurchase>>()

    private val servicePurchaseProcessorsMap = mutableMapOf<ServicePurchaseMeta, PublishProcessor<ServicePurchase>>()
    private val servicePurchaseTokenProcessorsMap = mutableMapOf<ServicePurchaseMeta, BehaviorProcessor<List<String>>>()

    /**
     * Emits only the list head, so a stored list ["a"] yields "a"; after chargeTokenUsed empties
     * the list, nothing more is emitted until another load stores a token.
     */
    override fun getChargeToken(internalCurrency: InternalCurrency): Flowable<String> {
        return chargeTokenProcessorsMap
            .getOrPut(internalCurrency, { BehaviorProcessor.createDefault(emptyList()) })
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    /**
     * A PublishProcessor drops the purchase if nobody has subscribed through getChargePurchase for
     * this currency yet.
     */
    override fun startCharge(internalCurrency: InternalCurrency, chargePurchase: ChargePurchase) {
        chargePurchaseProcessorsMap
            .getOrPut(internalCurrency, { PublishProcessor.create() })
            .onNext(chargePurchase)
    }

    override fun getChargePurchase(internalCurrency: InternalCurrency): Flowable<ChargePurchase> {
        return chargePurchaseProcessorsMap
            .getOrPut(internalCurrency, { PublishProcessor.create() })
    }

    /**
     * Works like getChargeToken, but per service purchase meta, and is fed by loadPurchaseToken.
     */
    override fun getPurchaseToken(purchaseServiceMeta: ServicePurchaseMeta): Flowable<String> {
        return servicePurchaseTokenProcessorsMap
            .getOrPut(purchaseServiceMeta, { BehaviorProcessor.createDefault(emptyList()) })
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    override fun getPurchaseState(): Flowable<PaymentState> {
        return _purchaseState
    }

    override fun setPurchaseState(state: PaymentState) {
        _purchaseState.onNext(state)
    }

    override fun getServicePurchase(servicePurchaseMeta: ServicePurchaseMeta): Flowable<ServicePurchase> {
        return servicePurchaseProcessorsMap
            .getOrPut(servicePurchaseMeta, { PublishProcessor.create() })
    }

    /**
     * Keyed by the purchase's own meta, so only subscribers of getServicePurchase with an equal
     * meta receive it.
     */
    override fun startServicePurchase(purchase: ServicePurchase) {
        val purchaseMeta = purchase.purchaseMeta
        servicePurchaseProcessorsMap
            .getOrPut(purchaseMeta, { PublishProcessor.create() })
            .onNext(purchase)
    }

    override fun loadChargeToken(
        internalCurrency: InternalCurrency,
        skuCode: String
    ): Maybe<YooKassaGettingTokenResponse> {
        // The response is returned to the caller whether or not its token gets stored;
        // onRequestError is attached so failures also set the shared state.
        return serverDataSource.getToken(internalCurrency, skuCode)
            .doOnSuccess { response ->
                val chargeTokenProcessor =
                    chargeTokenProcessorsMap.getOrPut(internalCurrency, { BehaviorProcessor.createDefault(emptyList()) })
                // only cache a new token when none is pending
                if (chargeTokenProcessor.value.isNullOrEmpty()) {
                    // The list is empty at this point, so the result is always a one-element list
                    // holding the new token; a token that arrives while another is pending is not
                    // stored.
                    val tokens = (chargeTokenProcessor.value ?: emptyList()) + response.token
                    chargeTokenProcessor.onNext(tokens)
                }
            }
            .doOnError(onRequestError())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun loadPurchaseToken(
        servicePurchaseMeta: ServicePurchaseMeta,
        skuCode: String
    ): Maybe<YooKassaGettingTokenResponse> {
        return serverDataSource
            .getPurchaseToken(servicePurchaseMeta, skuCode)
            .doOnSuccess {
                // Destructuring takes the response's first component, which parse fills with the
                // token string.
                val (token) = it
                Log.i("TEST_YOOKASSA", "saving purchase token inside repo")
                val purchaseTokenProcessor = servicePurchaseTokenProcessorsMap
                    .getOrPut(servicePurchaseMeta, { BehaviorProcessor.createDefault(emptyList()) })
                // only cache a new token when none is pending
                if (purchaseTokenProcessor.value.isNullOrEmpty()) {
                    // Same as the charge path: yields a single-token list, and the pending token
                    // wins over a newer one.
                    val tokens = (purchaseTokenProcessor.value ?: emptyList()) + token
                    purchaseTokenProcessor.onNext(tokens)
                }
            }
            .doOnError(onRequestError())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * Timeouts and remote errors switch the purchase state to ERROR; any other error is rethrown.
     */
    fun onRequestError(): (Throwable) -> Unit {
        // doOnError does not swallow the error, so the caller still receives it after the state
        // changes; for other types, the throw makes RxJava deliver both errors together as a
        // CompositeException.
        return {
            when (it) {
                is DgvgCommandTimeoutException -> {
                    _purchaseState.onNext(PaymentState.ERROR)
                }
                is DgvgRemoteException -> {
                    _purchaseState.onNext(PaymentState.ERROR)
                }
                else -> throw it
            }
        }
    }

    override fun chargeTokenUsed(internalCurrency: InternalCurrency, token: String) {
        // List minus removes only the first equal element; if no processor exists for this
        // currency, nothing happens.
        chargeTokenProcessorsMap[internalCurrency]?.onNext(chargeTokenProcessorsMap[internalCurrency]?.value.orEmpty() - token)
    }

    override fun servicePurchaseTokenUsed(token: String, servicePurchaseMeta: ServicePurchaseMeta) {
        // Mirrors chargeTokenUsed for service purchases; note the token comes first in the
        // arguments.
        servicePurchaseTokenProcessorsMap[servicePurchaseMeta]?.onNext(
            servicePurchaseTokenProcessorsMap[servicePurchaseMeta]?.value.orEmpty() - token
        )
    }

    /**
     * After onComplete, these processors ignore further onNext calls, but a key that is first used
     * after destroy gets a fresh processor from getOrPut.
     */
    override fun destroy() {
        _purchaseState.onComplete()
        chargeTokenProcessorsMap.values.forEach { it.onComplete() }
        chargePurchaseProcessorsMap.values.forEach { it.onComplete() }
        servicePurchaseProcessorsMap.values.forEach { it.onComplete() }
        servicePurchaseTokenProcessorsMap.values.forEach { it.onComplete() }
    }

}
