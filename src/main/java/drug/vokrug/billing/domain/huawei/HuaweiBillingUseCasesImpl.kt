/*
 * Connects the app's billing to the Huawei in-app purchase store through a repository that caches
 * store availability, product prices and owned items. At construction it checks availability,
 * stores consumable and subscription prices, then reads owned items and runs each through server
 * validation and store consumption. A purchase is consumed in the store only after the server
 * accepts it, and the server's answer updates balance and VIP status. Payment services are built
 * from cached prices or, when that cache is empty, filled once the price flows emit. Every
 * subscription goes into one composite that destroy disposes.
 */
package drug.vokrug.billing.domain.huawei

import android.content.Context
import android.util.Log

import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import com.lannetia.core.domain.ICoreServiceUseCases

import drug.vokrug.RequestResult
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseRepository
import drug.vokrug.billing.data.huawei.HuaweiServicePurchase
import drug.vokrug.billing.data.huawei.HuaweiWalletPurchase
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import drug.vokrug.utils.payments.impl.huawei.HuaweiPaymentService

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Inject

/**
 * Injected use cases; servicesUseCases is only read once, during construction, so it is not kept
 * as a field.
 */
class HuaweiBillingUseCasesImpl @Inject constructor(
        private val userUseCases: IUserUseCases,
        private val balanceRepository: IBalanceRepository,
        servicesUseCases: ICoreServiceUseCases,
        private val iapRepository: HuaweiInAppPurchaseRepository,
        private val context: Context,
        private val configUseCases: IConfigUseCases
) : IHuaweiBillingServiceUseCases, IDestroyable {
    /**
     * Holds every subscription started by this class, so that destroy can stop pending store and
     * server calls in one step.
     */
    private val requests = CompositeDisposable()
    /**
     * Built on a single-thread executor, so repository calls routed here run one at a time and in
     * the order they were scheduled.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Starts at construction: isMobileServicesEnabled is read synchronously before any work moves
     * to the scheduler.
     */
    init {
        // Checks store availability, caches product prices and consumes owned products left over
        Single.just(servicesUseCases.isMobileServicesEnabled())
                .observeOn(scheduler)
                .flatMap<Boolean> { serviceIsEnabled: Boolean ->
                    if (serviceIsEnabled) {
                        iapRepository.requestIsAvailable()
                    } else {
                        // With mobile services off, availability is stored as false and the chain
                        // continues with false, which the filter below stops before any price
                        // request.
                        iapRepository.storeAvailable(false)
                        Single.just(false)
                    }
                }
                .doOnSuccess { available ->
                    Log.d(TAG, "service is available: $available")
                    // Records the result of the availability check; when it is false, the filter
                    // drops it and nothing further runs.
                    iapRepository.storeAvailable(available)
                }
                .filter { it }
                .flatMapSingle {
                    // Both price requests always finish: an error in one becomes an empty list, so
                    // the other type's prices are still stored.
                    Single.zip(
                            iapRepository.requestProductInfo(billingConfig, ProductType.CONSUMABLE)
                                    .onErrorReturn {
                                        CrashCollector.logException(it)
                                        Log.e(TAG, "error on requestProductInfo CONSUMABLE $it")
                                        emptyList()
                                    },
                            iapRepository.requestProductInfo(billingConfig, ProductType.SUBSCRIPTION)
                                    .onErrorReturn {
                                        CrashCollector.logException(it)
                                        Log.e(TAG, "error on requestProductInfo SUBSCRIPTION $it")
                                        emptyList()
                                    },
                            ::Pair)
                }
                .doOnSuccess { (purchases, subscriptions) ->
                    Log.d(TAG, "store prices $purchases $subscriptions")
                    // Filling this cache is what lets createPaymentService take its synchronous
                    // branch later.
                    iapRepository.storeProducts(ProductType.CONSUMABLE, purchases)
                    iapRepository.storeProducts(ProductType.SUBSCRIPTION, subscriptions)
                }
                .observeOn(scheduler)
                .flatMapMaybe {
                    // Owned items of both types are merged, consumables first, and an empty result
                    // is filtered out, because the reduce in consumeProductList throws on an empty
                    // list.
                    Single.zip(
                            iapRepository.obtainInventory(ProductType.CONSUMABLE)
                                    .onErrorReturn {
                                        CrashCollector.logException(it)
                                        Log.e(TAG, "error on obtainInventory CONSUMABLE $it")
                                        emptyList()
                                    },
                            iapRepository.obtainInventory(ProductType.SUBSCRIPTION)
                                    .onErrorReturn {
                                        CrashCollector.logException(it)
                                        Log.e(TAG, "error on obtainInventory SUBSCRIPTION $it")
                                        emptyList()
                                    },
                            BiFunction { purchases: List<OwnedProductInfo>, subscriptions: List<OwnedProductInfo> ->
                                Log.d(TAG, "obtain inventory: $purchases $subscriptions")
                                purchases + subscriptions
                            }
                    )
                            .filter(List<OwnedProductInfo>::isNotEmpty)
                }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { this.consumeProductList(it) }
                .storeToComposite(requests)
    }

    override fun isAvailable(): Boolean = iapRepository.isAvailable()

    /**
     * The two lists are handed to the service by reference, so they can be filled now or after the
     * Single has already been returned.
     */
    override fun createPaymentService(): Single<IPaymentService> {
        val products = iapRepository.getProducts(ProductType.CONSUMABLE).associateBy { it.productId }
        Log.d(TAG, "createPaymentService products:$products")
        val walletPurchaseList = mutableListOf<WalletPurchase>()
        val servicePurchaseList = mutableListOf<ServicePurchase>()
        val paymentService = HuaweiPaymentService(
                context,
                walletPurchaseList,
                servicePurchaseList
        )
        // The map built above is only used for this emptiness check and for logging.
        if (products.isEmpty()) {
            // Pairs the first emission of each price flow; firstElement takes one pair, fills the
            // lists once and then ends the subscription.
            Flowable.zip(
                    iapRepository.getProductsFlow(ProductType.CONSUMABLE),
                    iapRepository.getProductsFlow(ProductType.SUBSCRIPTION),
                    BiFunction { purchases: List<ProductInfo>, subscriptions: List<ProductInfo> ->
                        purchases to subscriptions
                    }
            )
                    .firstElement()
                    .subscribeOn(scheduler)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { (purchases, subscriptions) ->
                        fillPaymentServiceProducts(
                                walletPurchaseList,
                                servicePurchaseList,
                                purchases
                        )
                        paymentService.setSubscriptions(toSubsInventory(subscriptions))
                    }
                    .storeToComposite(requests)
        } else {
            // Cache hit: the lists are filled before the service is returned.
            fillPaymentServiceProducts(
                    walletPurchaseList,
                    servicePurchaseList,
                    iapRepository.getProducts(ProductType.CONSUMABLE)
            )
            paymentService.setSubscriptions(toSubsInventory(
                    iapRepository.getProducts(ProductType.SUBSCRIPTION)
            ))
        }

        return Single.just(paymentService)
    }

    /**
     * Keeps config entries whose product id the store returned, mapping each to its ProductInfo.
     * For example, with config {a→s1, b→s2} and a store list holding only s1, the result is
     * {a→info(s1)}. The filter guarantees the lookup in mapValues finds a value.
     */
    private fun toSubsInventory(subs: List<ProductInfo>): Map<String, ProductInfo> {
        val subsInfo = subs.associateBy { it.productId }
        return billingConfig.subscriptions
                .filterValues { productId -> subsInfo.containsKey(productId) }
                .mapValues { entry ->
                    subsInfo[entry.value] ?: error("")
                }
    }

    /**
     * concatMapSingle validates and consumes one product at a time, in list order. The per-product
     * results are OR-ed: [false, true, false] gives true.
     */
    override fun consumeProductList(products: List<OwnedProductInfo>) {
        Log.d(TAG, "consumeProductList $products")
        Flowable.fromIterable(products)
                .concatMapSingle { product ->
                    Log.d(TAG, "send consume $product")
                    // consume never errors, since it maps any failure to false, so one bad product
                    // does not stop the rest.
                    consume(product)
                            .map { product to it }
                }
                .doOnNext { (product, consumed) ->
                    Log.d(TAG, "consume list:$consumed $product")
                }
                .toList()
                .map { productsInfoList ->
                    productsInfoList.map { it.second }.reduce { result, isSuccess -> result || isSuccess }
                }
                .subscribe(
                        { somethingConsumed ->
                            if (somethingConsumed) {
                                // Passes serviceProvided = false, so notifyProductConsumed sends
                                // no messages update from this path.
                                notifyProductConsumed(serviceProvided = false)
                            }
                        },
                        { handleThrowable(it) }
                )
                .storeToComposite(requests)
    }

    /**
     * A non-null serviceCode marks a service purchase, which is the only case where
     * notifyProductConsumed may send an update.
     */
    override fun consumeProduct(product: OwnedProductInfo, serviceCode: String?, unique: Long?) {
        Log.d(TAG, "consume product $product $serviceCode $unique")
        consume(product, serviceCode, unique).subscribe(
                { consumeResult ->
                    Log.d(TAG, "consume single $consumeResult result:$product")
                    if (consumeResult) {
                        notifyProductConsumed(serviceCode != null)
                    }
                },
                { handleThrowable(it) }
        ).storeToComposite(requests)
    }

    override fun getProducts(type: ProductType): List<ProductInfo> = iapRepository.getProducts(type)

    override fun getProductsFlow(type: ProductType): Flowable<List<ProductInfo>> = iapRepository.getProductsFlow(type)

    /**
     * Order is server first, then store: sendProductInfo must return SUCCESS before consumeProduct
     * runs.
     */
    private fun consume(product: OwnedProductInfo, serviceCode: String? = null, unique: Long? = null): Single<Boolean> =
            Log.d(TAG, "consume product $product $serviceCode $unique").run {
            iapRepository
                    .sendProductInfo(product, serviceCode, unique)
                    .subscribeOn(scheduler)
                    .filter {
                        // A non-SUCCESS result empties the Maybe, so flatMapSingle then signals
                        // NoSuchElementException, which onErrorReturn turns into false.
                        it.requestResult == RequestResult.SUCCESS
                    }
                    .doOnSuccess { commandResult ->
                        Log.d(TAG, "server validation result: $commandResult")
                        // A SUCCESS with a null answer skips the balance and VIP update but still
                        // goes on to store consumption.
                        if (commandResult.requestResult == RequestResult.SUCCESS && commandResult.answer != null) {
                            balanceRepository.storeBalance(commandResult.answer!!.balance)
                            userUseCases.setCurrentUserVIPStatus(commandResult.answer!!.vipStatus)
                        }
                    }
                    .flatMapSingle {
                        iapRepository.consumeProduct(product)
                    }
                    .onErrorReturn { false }
        }

    /**
     * Sends the messages update only when a service was provided and the server-side in-app
     * notification config is disabled.
     */
    internal fun notifyProductConsumed(serviceProvided: Boolean) {
        val inAppConfig = configUseCases.getSafeJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig::class.java)
        val enabledByServer = inAppConfig.enabled
        if (serviceProvided && !enabledByServer) {
            MessagesUpdates().apply {
                putUpdate(17, 0)
            }.send()
        }
    }

    /**
     * Clears and rebuilds both lists in the order of billingConfig.allProducts, skipping skus the
     * store did not return. Amount and dvCurrency come from config, price and currency from the
     * store. One sku may land in both lists. Example: allProducts [A, B], store returns only A,
     * and A is in walletProducts, which gives one wallet purchase.
     */
    private fun fillPaymentServiceProducts(walletPurchaseList: MutableList<WalletPurchase>, servicePurchaseList: MutableList<ServicePurchase>, productsList: List<ProductInfo>) {
        Log.d(TAG, "fillPaymentServiceProducts $productsList")
        walletPurchaseList.clear()
        servicePurchaseList.clear()
        // The getter builds a new BillingConfig on every read, so a local copy keeps one snapshot
        // for the whole loop.
        val billingConfig = billingConfig
        val info = productsList.associateBy { it.productId }
        val list = billingConfig.allProducts.filter {
            info.containsKey(it.sku)
        }
        for (marketProduct in list) {
            // Cannot fail here, because the filter above kept only skus present in info.
            val product = info[marketProduct.sku] ?: error("product is no exist")
            val currency = product.currency
            if (billingConfig.walletProducts.contains(marketProduct.sku)) {
                walletPurchaseList.add(HuaweiWalletPurchase(marketProduct.sku, marketProduct.amount, marketProduct.dvCurrency, product.price, currency))
            }
            if (billingConfig.purchaseProducts.contains(marketProduct.sku)) {
                servicePurchaseList.add(HuaweiServicePurchase(marketProduct.sku, marketProduct.amount, marketProduct.dvCurrency, product.price, currency))
            }
        }
    }

    /**
     * Disposes all stored subscriptions, including chains that are still in flight.
     */
    override fun destroy() {
        requests.dispose()
    }

    /**
     * Recomputed on every access; when the config has no Huawei entry, it falls back to a
     * MarketBillingItem built with false.
     */
    private val billingConfig: MarketBillingItem
        get() = BillingConfig().marketBillingConfig.list[HuaweiPaymentService.NAME]
                ?: MarketBillingItem(false, HuaweiPaymentService.NAME)

    companion object {
        // Log tag shared by every Log call in this class.
        private const val TAG = "HUAWEI_IAP"
    }
}
