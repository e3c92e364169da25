/*
 * Holds the user-scoped billing logic that sits between the payment services, the sale state, the
 * config and the balance store. On each LOGIN or RELOGIN it requests which payment methods are
 * available, and it also stores any availability updates the repository pushes. It decides whether
 * a sale applies to a service or item, and computes the charged coin amount and JSON tier info
 * from that. Pending purchase executors are kept by their unique id until they answer or are
 * cancelled, and their outcomes go out through one processor. Long-lived subscriptions share one
 * CompositeDisposable that destroy clears.
 */
package drug.vokrug.billing.domain

import android.util.Log

import com.google.gson.Gson
import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.domain.SalesUseCases

import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.IPurchase
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.LeaveWalletAction
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaymentServiceState
import drug.vokrug.billing.PurchaseInfo
import drug.vokrug.billing.WalletOpenReason
import drug.vokrug.billing.data.LeaveWalletRequestParams
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginCounterUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.impl.Billing

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@UserScope
class BillingUseCasesImpl @Inject constructor(
    private val billing: Billing,
    private val sales: SalesUseCases,
    private val configUseCases: IConfigUseCases,
    private val currentUserInfo: CurrentUserInfo,
    loginService: ILoginService,
    private val billingRepository: IBillingRepository,
    private val loginCounterUseCases: ILoginCounterUseCases,
    private val yooKassa: IYooKassaBillingServiceUseCases,
    private val google: IGoogleBillingServiceUseCases,
    private val huawei: IHuaweiBillingServiceUseCases,
    private val qiwi: IQiwiBillingUseCases,
    private val balanceRepository: IBalanceRepository,
) : IBillingUseCases, IDestroyable {

    /**
     * Filled by addPurchaseExecutor and emptied by removePurchaseExecutor, purchased and
     * purchasedFromWallet. Each of these removes the entry before acting, so a second call with
     * the same unique finds nothing and does nothing.
     */
    private val purchaseExecutorMap = mutableMapOf<Long, IPurchaseExecutor>()
    /**
     * A PublishProcessor, so subscribers to getPurchasingInfoFlow see only infos emitted after
     * they subscribe. CANCEL results from removePurchaseExecutor and results from purchased arrive
     * here, but purchasedFromWallet results do not.
     */
    private val purchaseInfoProcessor = PublishProcessor.create<PurchaseInfo>()
    /**
     * Holds the two availability subscriptions from init, the purchased subscriptions and the
     * leave-wallet requests, so destroy can dispose all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        Log.d("BILLING", "init BillingUseCasesImpl")
        // Each LOGIN or RELOGIN emission sends a fresh availability request with both login
        // counters. A Maybe that completes empty stores nothing, and only a SUCCESS answer with a
        // non-null list is stored. An error reaches handleThrowable and ends this subscription, so
        // later logins are not handled.
        compositeDisposable.add(loginService.getLoginState()
            .observeOn(Schedulers.io())
            .filter { it == ILoginService.LoginState.LOGIN || it == ILoginService.LoginState.RELOGIN }
            .flatMapMaybe {
                billingRepository.requestPaymentMethodsAvailability(
                    loginCounterUseCases.getLoginCounterAfterInstall(),
                    loginCounterUseCases.getLoginCounterAfterUpdate(),
                )
            }
            .subscribe({ (result, list) ->
                if (result == AnswerType.SUCCESS && list != null)
                    billingRepository.storeAvailableMethods(list)
            }, ::handleThrowable))

        // Pushed availability lists are stored as they are, with no result check, so they
        // overwrite whatever the login request stored.
        compositeDisposable.add(billingRepository.listenPaymentMethodsAvailability()
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                billingRepository.storeAvailableMethods(list)
            }, ::handleThrowable))
        Log.d("BILLING", "init finished BillingUseCasesImpl")
    }

    /**
     * clear disposes every held subscription but leaves the container usable, unlike dispose.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun presentPaidServiceForAnswer(): Flowable<PaidService> {
        return getPaidService(PaidService.Type.PRESENT.code)
    }

    /**
     * Flattens each emitted map of paid services and keeps those whose code matches. Every
     * emission of rxPaidServices can therefore emit the matching service again.
     */
    private fun getPaidService(serviceCode: String): Flowable<PaidService> {
        return billing.rxPaidServices.map { it.values }
                .flatMap { Flowable.fromIterable(it) }
                .filter { it.code == serviceCode }
    }

    override fun needConfirmPayment(): Boolean {
        return configUseCases.getBoolean(Config.NEW_PAID_CONFIRM)
    }

    override fun isSaleEnabledForService(@UnifyStatistics.PaymentServiceType paymentServiceName: String, dvCurrencyId: Long): Flowable<Boolean> {
        val currency = InternalCurrency.parseLong(dvCurrencyId)
        return sales.getSaleState()
                .map { saleState -> isSaleActiveForService(paymentServiceName, currency, saleState) }
    }

    private fun isSaleActiveForService(
        @UnifyStatistics.PaymentServiceType paymentServiceName: String,
        internalCurrency: InternalCurrency,
        saleState: SaleState
    ): Boolean {
        // A prefix match: a method "google.t1" counts for service "google", and "all" counts for
        // every service. getPurchasePriceState instead needs an exact "name.code", the bare name
        // or "all".
        return saleState.active && internalCurrency == saleState.sale.internalCurrency &&
                saleState.sale.paymentMethods.any { it == "all" || it.startsWith(paymentServiceName) }
    }

    override fun getPurchaseChargedCoins(
        paymentService: IPaymentService,
        item: IPurchase,
        currencyCode: Long
    ): Flowable<Pair<Int, Boolean>>{
        // The sale counts only while it is active and the currency is COIN_PURCHASED. Otherwise
        // the base amount is returned with false.
        return sales.getSaleState()
            .map { (sale, isActive) ->
                getPurchasePriceState(
                    paymentService = paymentService,
                    item = item,
                    active = isActive && currencyCode == DvCurrency.COIN_PURCHASED.code,
                    sale = sale
                )
            }
    }

    /**
     * Returns the coin amount to credit and whether the sale applied. For example, name "google",
     * code "t1", amount 100, multiplier 2 and methods ["google.t1"] with active true give 200 to
     * true. Methods ["yookassa"] give 100 to false. The multiplier goes through toInt before
     * multiplying, so any fractional part is dropped. With a null sale the base amount is returned
     * and the flag is false.
     */
    private fun getPurchasePriceState(
        paymentService: IPaymentService,
        item: IPurchase,
        active: Boolean,
        sale: Sale?
    ): Pair<Int, Boolean> {
        var isSale = false
        return if (sale == null) {
            item.dvCurrencyAmount.toInt() to isSale
        } else {
            val paymentPrefix = "${paymentService.name}.${item.code}"
            val discountListFilled =
                sale.paymentMethods.any { method -> method == paymentPrefix }
            isSale = active && (discountListFilled || sale.paymentMethods.any { method ->
                method == "all" || method == paymentService.name
            })
            (if (isSale) {
                item.dvCurrencyAmount * sale.multiplier.toInt()
            } else {
                item.dvCurrencyAmount
            }).toInt() to isSale
        }
    }

    override fun isSaleItem(
        paymentService: IPaymentService,
        item: IPurchase,
        dvCurrencyId: Long
    ): Flowable<Boolean> {
        // Only purchased coins can be on sale, so every other currency gives a single false.
        return if (dvCurrencyId == DvCurrency.COIN_PURCHASED.code) {
            return getPurchaseChargedCoins(paymentService, item, dvCurrencyId).map { it.second }
        } else Flowable.just(false)

    }

    override fun getPurchasesInfo(
        paymentService: IPaymentService?,
        possiblePurchases: List<IPurchase>?,
        promoted: IPurchase?,
        currencyType: String
    ): String {
        // A null service, list or promoted item gives an empty string, not an empty JSON array.
        if (paymentService == null || possiblePurchases == null || promoted == null) {
            return ""
        }
        // One sale lookup serves every item. Promotion is decided by equality with the promoted
        // item, so it depends on how IPurchase defines equals.
        return sales.getSingleActiveSale().let { sale ->
            Gson().toJson(
                possiblePurchases.asSequence()
                    .map {
                        tierInfo(
                            paymentService = paymentService,
                            item = it,
                            sale = sale,
                            promoted = it == promoted,
                            currencyType = currencyType
                        )
                    }.toList()
            )
        }
    }

    private fun tierInfo(
        paymentService: IPaymentService,
        item: IPurchase,
        sale: Sale?,
        promoted: Boolean,
        currencyType: String
    ): TierInfo {
        // active is fixed to true here, so the result depends only on whether a sale exists and
        // its methods match. Unlike getPurchaseChargedCoins, neither the currency nor the sale's
        // active flag is checked.
        val price = getPurchasePriceState(
            paymentService = paymentService,
            item = item,
            active = true,
            sale = sale
        )
        return TierInfo(
            tierId = item.code,
            currencyAmount = price.first,
            currencyType = currencyType,
            purchaseCurrency = item.currency,
            purchaseCurrencyAmount = item.cost,
            promoteType = when {
                // SALE takes precedence over POPULAR when a promoted item is also discounted.
                price.second -> PromoteType.SALE
                promoted -> PromoteType.POPULAR
                else -> PromoteType.NONE
            },
            saleId = sale?.id ?: ""
        )
    }

    override fun getPurchaseTierInfo(
        paymentService: IPaymentService,
        item: IPurchase,
        promoted: Boolean,
        currencyType: String): String {
        return Gson().toJson(
            tierInfo(
                paymentService = paymentService,
                item = item,
                sale = sales.getSingleActiveSale(),
                promoted = promoted,
                currencyType = currencyType
            )
        )
    }

    override fun trackWalletOpenReason(reason: WalletOpenReason) {
        billing.getWalletOpeningReason().onNext(reason)
    }

    override fun getWalletShowReason(): WalletOpenReason {
        // The !! throws a NullPointerException if no reason has been set yet through
        // trackWalletOpenReason or elsewhere.
        return billing.getWalletOpeningReason().value!!
    }

    override fun addPurchaseExecutor(executor: IPurchaseExecutor): Long {
        // An executor with the same unique replaces the earlier one without notice. The returned
        // key is the one callers pass to removePurchaseExecutor, purchased and the other lookups.
        purchaseExecutorMap[executor.unique] = executor
        return executor.unique
    }

    override fun removePurchaseExecutor(unique: Long) {
        // CANCEL is published only when an executor was actually registered; an unknown unique
        // emits nothing.
        purchaseExecutorMap.remove(unique) ?: return
        val info = PurchaseInfo(unique, IPurchaseExecutor.AnswerType.CANCEL)
        purchaseInfoProcessor.onNext(info)
    }

    override fun purchased(unique: Long?) {
        if (unique == null) return
        // The executor's result is mapped to a PurchaseInfo and published. Errors are logged and
        // swallowed, so a failed purchase publishes nothing. The subscription is kept so destroy
        // can stop it.
        purchaseExecutorMap.remove(unique)?.purchased()?.map { answerType ->
            PurchaseInfo(unique, answerType)
        }?.doOnError(::handleThrowable)
            ?.onErrorComplete()
            ?.subscribe(purchaseInfoProcessor::onNext)?.also {
                compositeDisposable.add(it)
            }
    }

    override fun purchasedFromWallet(unique: Long, cost: Int): Maybe<PurchaseInfo> {
        // Nothing runs until the caller subscribes. With no registered executor it returns an
        // empty Maybe, and the result is not published to the processor.
        return purchaseExecutorMap.remove(unique)?.purchasedFromWallet(cost)?.map { answerType ->
            PurchaseInfo(unique, answerType)
        } ?: Maybe.empty()
    }

    override fun isPurchaseExecutorExist(unique: Long): Boolean {
        return purchaseExecutorMap.containsKey(unique)
    }

    override fun getPurchasingInfoFlow(): Flowable<PurchaseInfo> =
        purchaseInfoProcessor

    /**
     * Region and country are read on each config emission, so a later change to them shows up only
     * on the next config emission.
     */
    override val isDiamondsEnabledFlow: Flowable<Boolean> get() =
        configUseCases.getJsonFlow(Config.CURRENCY, CurrencyConfig::class.java)
            .map { it.diamondsRegions }
            .map { it.isEnabled(currentUserInfo.getRegionId(), currentUserInfo.getCountry()) }

    /**
     * A missing or unparsable currency config counts as disabled.
     */
    override val isDiamondsEnabled: Boolean get() =
        configUseCases.getJson(Config.CURRENCY, CurrencyConfig::class.java)
            ?.let {
                it.diamondsRegions.isEnabled(currentUserInfo.getRegionId(), currentUserInfo.getCountry())
            } ?: false

    /**
     * Before any list has been stored every method counts as enabled; after that only listed codes
     * do.
     */
    override fun isPaymentMethodEnabled(paymentMethodCode: String): Boolean =
        billingRepository.getAvailableMethods()?.let { methods ->
            methods.find { method -> method == paymentMethodCode } != null
        } ?: true

    override fun trackLeaveWallet(action: LeaveWalletAction) {
        // Actions without a paid service are not reported. Request errors are logged and
        // swallowed.
        if (action.paidService == null) return
        val params = LeaveWalletRequestParams(action.currency)
        compositeDisposable.add(billingRepository.requestLeaveWalletWithoutPurchase(params)
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe())
    }

    /**
     * combineLatest emits only once all three sources have emitted, then again on each change.
     * Services absent from the available methods are dropped. A service's sale is active if coins
     * match, or if diamonds match while diamonds are enabled. saleTierPack is cut down to that
     * service's own entry, or an empty list under it, or an empty map when the name is not an
     * InAppPurchaseService.
     */
    override fun getBillingState(): Flowable<BillingState> =
        Flowable.combineLatest(
            billingRepository.getAvailableMethodsFlow(),
            sales.getSaleState(),
            isDiamondsEnabledFlow,
        ) { methods, saleState, cAll ->
            val services = billing.getPaymentServices(true)
                .asSequence()
                .filter { service ->
                    service.name in methods
                }.map { service ->
                    val cCoins = isSaleActiveForService(service.name, InternalCurrency.COINS, saleState)
                    val dCoins = cAll && isSaleActiveForService(service.name, InternalCurrency.DIAMONDS, saleState)
                    val googleService = InAppPurchaseService.getByPaymentServiceName(service.name)
                    PaymentServiceState(
                        service = service,
                        products = getPossiblePurchases(
                            service.name,
                            ProductType.CONSUMABLE
                        ),
                        saleState = SaleState(
                            sale = saleState.sale.copy(
                                saleTierPack = googleService?.let {
                                    linkedMapOf(it to (saleState.sale.saleTierPack[it] ?: listOf()))
                                } ?: linkedMapOf()
                            ),
                            active = cCoins || dCoins
                        ),
                    )
                }.toList()
            BillingState(services)
        }.doOnNext { Log.d("BILLING_STATE", it.toString()) }

    /**
     * SMS_GOOGLE_PLAY reuses the Google product list, and any unrecognised service gets an empty
     * list.
     */
    internal fun getPossiblePurchases(
        @UnifyStatistics.PaymentServiceType paymentServiceName: String,
        type: ProductType
    ): List<ProductInfo> {
        return when (paymentServiceName) {
            InAppPurchaseService.GOOGLE.code -> google.getProducts(type)
            InAppPurchaseService.HUAWEI.code -> huawei.getProducts(type)
            InAppPurchaseService.YOOKASSA.code -> yooKassa.getProducts(type)
            InAppPurchaseService.QIWI.code -> qiwi.getProducts(type)
            InAppPurchaseService.SMS_GOOGLE_PLAY.code -> google.getProducts(type)
            else -> listOf()
        }
    }

    /**
     * With an invalid config the input is returned unchanged. Otherwise the result follows the
     * config order and drops services the order does not name. For example, order
     * ["qiwi","google"] with [google, huawei, qiwi] gives [qiwi, google].
     */
    override fun sortServices(services: List<IPaymentService>): List<IPaymentService> {
        val billingConfig = BillingConfig()
        if (!billingConfig.valid) {
            return services
        }
        return mutableListOf<IPaymentService>().apply {
            billingConfig.order.forEach { name ->
                services.find { name == it.name }
                    ?.let(::add)
            }
        }
    }

    override fun hasEnoughMoney(serviceCost: Int, currency: DvCurrency): Boolean {
        return when (currency) {
            // Exact balance suffices: 50 coins with cost 50 gives true. Currencies other than
            // purchased coins and diamonds always give false.
            DvCurrency.COIN_PURCHASED -> balanceRepository.getBalance().coins - serviceCost >= 0
            DvCurrency.DIAMOND -> balanceRepository.getBalance().diamonds - serviceCost >= 0
            else -> false
        }
    }

    override fun debitMoney(serviceCost: Int) {
        // Locking on this keeps concurrent debitMoney calls from interleaving their
        // read-modify-write of the balance. Only coins are debited, and the balance is not checked
        // here; hasEnoughMoney is the separate check.
        synchronized(this) {
            val balance = balanceRepository.getBalance()
            balance.debitCoins(serviceCost.toLong())
            balanceRepository.storeBalance(balance)
        }
    }
}
