/*
 * Declares the data contract for YooKassa web billing. Service purchases keyed by
 * ServicePurchaseMeta and currency charges keyed by InternalCurrency share one shape: a purchase
 * stream, a start call, a one-shot token load, a token stream and a report that a token was used.
 * One purchase state covers both kinds.
 */
package drug.vokrug.billing.domain.yookassa

import com.lannetia.billing.InternalCurrency

import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.domain.ChargePurchase
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.ServicePurchase
import drug.vokrug.billing.domain.ServicePurchaseMeta

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IYooKassaWebBillingRepository {
    fun getServicePurchase(servicePurchaseMeta: ServicePurchaseMeta): Flowable<ServicePurchase>
    fun startServicePurchase(purchase: ServicePurchase)
    /**
     * Returns a Maybe, so the token request can complete empty as well as with one response or an
     * error.
     */
    fun loadPurchaseToken(servicePurchaseMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse>
    fun getPurchaseToken(purchaseServiceMeta: ServicePurchaseMeta): Flowable<String>
    fun servicePurchaseTokenUsed(token: String, servicePurchaseMeta: ServicePurchaseMeta)

    fun getChargePurchase(internalCurrency: InternalCurrency): Flowable<ChargePurchase>
    fun startCharge(internalCurrency: InternalCurrency, chargePurchase: ChargePurchase)
    fun loadChargeToken(internalCurrency: InternalCurrency, skuCode: String): Maybe<YooKassaGettingTokenResponse>
    fun getChargeToken(internalCurrency: InternalCurrency): Flowable<String>
    fun chargeTokenUsed(internalCurrency: InternalCurrency, token: String)

    /**
     * There is one state stream, with no key, so service purchases and charges read and write the
     * same PaymentState.
     */
    fun getPurchaseState(): Flowable<PaymentState>
    fun setPurchaseState(state: PaymentState)
}
