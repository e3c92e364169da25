/*
 * Gathers billing logic behind screens: diamonds flags, payment confirmation, debiting, purchase
 * executors, ordering and describing payment services and tiers, sale checks, wallet tracking and
 * streams of billing state and purchase info.
 */
package drug.vokrug.billing

import drug.vokrug.currency.DvCurrency

import io.reactivex.Flowable
import io.reactivex.Maybe

import kotlin.Pair

interface IBillingUseCases {

    fun getPurchasingInfoFlow(): Flowable<PurchaseInfo>

    val isDiamondsEnabledFlow: Flowable<Boolean>

    val isDiamondsEnabled: Boolean

    fun needConfirmPayment(): Boolean

    fun debitMoney(price: Int)

    /**
     * The returned Long is the key that removePurchaseExecutor, isPurchaseExecutorExist and
     * purchasedFromWallet take.
     */
    fun addPurchaseExecutor(purchaseExecutor: IPurchaseExecutor): Long


    fun removePurchaseExecutor(executorId: Long)

    /**
     * Takes a nullable Long, unlike the other executor calls.
     */
    fun purchased(unique: Long?)

    fun isPurchaseExecutorExist(unique: Long): Boolean

    fun sortServices(services: List<IPaymentService>): List<IPaymentService>

    /**
     * Builds a String from a service and its purchases; every argument but the phrase may be null.
     */
    fun getPurchasesInfo(paymentService: IPaymentService?, possiblePurchases: List<IPurchase>?, promotedPurchase: IPurchase?, amountOfMoneyPhrase: String): String

    fun getPurchaseTierInfo(paymentService: IPaymentService, purchase: IPurchase, isPromoted: Boolean, amountOfMoneyPhrase: String): String

    fun getPurchaseChargedCoins(paymentService: IPaymentService, purchase: IPurchase, currency: Long): Flowable<Pair<Int, Boolean>>

    fun isSaleItem(paymentService: IPaymentService, item: IPurchase, DvCurrency: Long): Flowable<Boolean>

    fun isSaleEnabledForService(serviceName: String, currency: Long): Flowable<Boolean>

    /**
     * Takes a DvCurrency object, while the sale checks identify the currency by a Long.
     */
    fun hasEnoughMoney(price: Int, dvCurrency: DvCurrency): Boolean

    fun isPaymentMethodEnabled(code: String): Boolean

    fun trackLeaveWallet(leaveReason: LeaveWalletAction)

    fun trackWalletOpenReason(openWalletReason: WalletOpenReason)

    fun getWalletShowReason(): WalletOpenReason

    fun purchasedFromWallet(executorId: Long, amountOfMoney: Int): Maybe<PurchaseInfo>

    fun getBillingState(): Flowable<BillingState>

    fun presentPaidServiceForAnswer(): Flowable<PaidService>
}
