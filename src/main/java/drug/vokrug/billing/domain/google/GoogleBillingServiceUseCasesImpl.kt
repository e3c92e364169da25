/*
 * Drives Google in-app billing for the logged-in user. On construction it waits for the billing
 * client connection and an availability answer, then stores consumable and subscription prices in
 * the repository. After that it fetches owned purchases and sends each one to the server for
 * validation before consuming it locally. Later calls build a GooglePaymentService from the stored
 * prices and consume single purchases made through launchBillingFlow. Chains that set a scheduler
 * use one private single-thread scheduler, and the subscriptions are kept in one
 * CompositeDisposable that destroy disposes. A successful validation also updates the stored
 * balance and the user's VIP status.
 */
package drug.vokrug.billing.domain.google

import android.app.Activity
import android.content.Context
import android.util.Log

import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import com.lannetia.core.domain.ICoreServiceUseCases

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.google.GoogleInAppPurchaseRepository
import drug.vokrug.billing.data.google.GoogleServicePurchase
import drug.vokrug.billing.data.google.GoogleWalletPurchase
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import drug.vokrug.utils.payments.impl.google.GooglePaymentService

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Inject

@UserScope
class GoogleBillingServiceUseCasesImpl @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    servicesUseCases: ICoreServiceUseCases,
    private val iapRepository: GoogleInAppPurchaseRepository,
    private val context: Context,
    private val configUseCases: IConfigUseCases
) : IGoogleBillingServiceUseCases, IDestroyable {

    /**
     * Holds every subscription made in this class so that destroy can cancel them all together.
     */
    private val requests = CompositeDisposable()
    /**
     * Runs repository calls and consume steps on one thread, so the chains that use it never run
     * at the same time as each other.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    companion object {
        private const val TAG = "GOOGLE_IAP"
    }

    init {
        // The mobile-services flag is only logged, so the chain goes on to the connection flow
        // whatever its value.
        val availableIAPFlow = Flowable.just(servicesUseCases.isMobileServicesEnabled())
                .observeOn(scheduler)
                .flatMap { serviceIsEnabled ->
                    Log.d(TAG, "serviceIsEnabled $serviceIsEnabled")
                    // Each emission of the connection flow starts a new availability request, so
                    // each emission runs the price and inventory stages again.
                    iapRepository.getBillingClientConnectedFlow()
                }
                .flatMap { billingClientIsConnected ->
                    Log.d(TAG, "billingClientIsConnected $billingClientIsConnected")
                    iapRepository.requestIsAvailable().toFlowable()
                }
                .observeOn(scheduler)

        val prices = availableIAPFlow
                .filterIsTrue()
                .doOnNext { available ->
                    Log.d(TAG, "service is available: $available")
                    // Stores the flag in the same repository that isAvailable reads from.
                    iapRepository.storeAvailable(available)
                }
                .flatMapSingle {
                    // Both product types are zipped together, and each error is logged and
                    // replaced by an empty list, so a failure for one type does not fail the other
                    // or end this long-lived chain.
                    Single.zip(
                        iapRepository.requestProductInfo(billingConfig, ProductType.CONSUMABLE)
                                .onErrorReturn {
                                    CrashCollector.logException(it)
                                    Log.e(TAG, "error on requestProductInfo CONSUMABLE $it")
                                    listOf()
                                },
                        iapRepository.requestProductInfo(billingConfig, ProductType.SUBSCRIPTION)
                                .onErrorReturn {
                                    CrashCollector.logException(it)
                                    Log.e(TAG, "error on requestProductInfo SUBSCRIPTION $it") 
                                    listOf()
                                }
                    ) { purchases: List<ProductInfo>, subscriptions: List<ProductInfo> -> purchases to subscriptions }
                }
                .doOnNext { (purchases, subscriptions) ->
                    Log.d(TAG, "store prices $purchases $subscriptions")

                    // Stores each type in the same repository that getProducts and getProductsFlow
                    // read from.
                    iapRepository.storeProducts(ProductType.CONSUMABLE, purchases)
                    iapRepository.storeProducts(ProductType.SUBSCRIPTION, subscriptions)
                }

        // This stage runs after the prices are stored, because it follows the doOnNext above.
        val consumeProducts = prices
                .observeOn(scheduler)
                .flatMapMaybe {
                    Single
                            .zip(
                                iapRepository.obtainInventory(ProductType.CONSUMABLE)
                                        .onErrorReturn {
                                            CrashCollector.logException(it)
                                            Log.e(TAG, "error on obtainInventory CONSUMABLE $it")
                                            listOf()
                                        },
                                iapRepository.obtainInventory(ProductType.SUBSCRIPTION)
                                        .onErrorReturn {
                                            CrashCollector.logException(it)
                                            Log.e(TAG, "error on obtainInventory SUBSCRIPTION $it") 
                                            listOf()
                                        }
                            ) { purchases: List<OwnedProductInfo>, subscriptions: List<OwnedProductInfo> ->
                                Log.d(TAG, "obtain inventory: $purchases $subscriptions")
                                // For example, two unconsumed consumables and one active
                                // subscription give a three-item list. An empty list is filtered
                                // out, so consumeProductList never gets an empty list, where
                                // reduce would throw.
                                purchases + subscriptions
                            }
                            .filter { it.isNotEmpty() }
                }

        // This is the startup subscription for the whole pipeline. An error reaches
        // handleThrowable and ends the chain, so later reconnects are then not handled.
        consumeProducts
                .subscribe(
                    { ownedProducts ->
                         consumeProductList(ownedProducts)
                    }, { handleThrowable(it) }
                )
                .storeToComposite(requests)
    }

    override fun isAvailable() = iapRepository.isAvailable()

    /**
     * Returns the service at once. Its wallet and service purchase lists are filled now if
     * consumable prices are already stored; otherwise they are filled later, when both product
     * flows have emitted.
     */
    override fun createPaymentService(): Single<IPaymentService> {
        val productsMap = getProducts(ProductType.CONSUMABLE).associateBy { it.productId }
        Log.d(TAG, "createPaymentService products:$productsMap")
        val purchaseList = mutableListOf<WalletPurchase>()
        val servicePurchaseList = mutableListOf<ServicePurchase>()
        val paymentService = GooglePaymentService(context, purchaseList, servicePurchaseList)
        if (productsMap.isEmpty()) {
            // zip pairs the first consumable emission with the first subscription emission, and
            // firstElement takes only that pair. Errors are logged and swallowed, so the returned
            // service is left as it was built.
            Flowable.zip(
                iapRepository.getProductsFlow(ProductType.CONSUMABLE),
                iapRepository.getProductsFlow(ProductType.SUBSCRIPTION)
            ) { products: List<ProductInfo>, subs: List<ProductInfo> -> products to subs }
                    .firstElement()
                    .subscribeOn(scheduler)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { pair ->
                        fillPaymentServiceProducts(purchaseList, servicePurchaseList, pair.first)
                        paymentService.setSubscriptions(pair.second.toSubsInventory())
                    }
                    .storeToComposite(requests)
        } else {
            // Consumables are read from the repository again here, and subscriptions are keyed by
            // their config names through toSubsInventory.
            fillPaymentServiceProducts(
                purchaseList,
                servicePurchaseList,
                getProducts(ProductType.CONSUMABLE)
            )
            paymentService.setSubscriptions(getProducts(ProductType.SUBSCRIPTION).toSubsInventory())
        }
        return Single.just(paymentService)
    }

    override fun getProducts(type: ProductType) = iapRepository.getProducts(type)

    override fun getProductsFlow(type: ProductType) = iapRepository.getProductsFlow(type)

    /**
     * Keeps each config subscription entry whose value is a loaded productId and maps its key to
     * that ProductInfo. For example, config {month to sku_m, year to sku_y} with only sku_m loaded
     * gives {month to info(sku_m)}. The throw cannot fire, because the filter has already checked
     * the key.
     */
    private fun List<ProductInfo>.toSubsInventory(): Map<String, ProductInfo> {
        val config = billingConfig
        val subsInventory = associateBy { it.productId }
        return config
            .subscriptions
            .filter { subsInventory.containsKey(it.value) }
            .map { it.key to (subsInventory[it.value] ?: throw IllegalStateException("")) }
            .toMap()
    }

    /**
     * Validates and consumes the purchases one at a time and in order through concatMapSingle,
     * then ORs the results. For example, [true, false] gives true. Any success calls
     * notifyProductConsumed(false), which sends nothing, because only the service-provided case
     * notifies. An empty list makes reduce fail, and that failure goes to handleThrowable.
     */
    override fun consumeProductList(products: List<OwnedProductInfo>) {
        Log.d("GOOGLE_IAP", "consumeProductList $products")
        Flowable.fromIterable(products)
                .concatMapSingle { ownedProduct ->
                    Log.d(TAG, "send consume $ownedProduct")
                    consume(ownedProduct).map { ownedProduct to it }
                }
                .doOnNext { (ownedProduct, consumed)  ->
                    Log.d(TAG, "consume list:$consumed $ownedProduct")
                }
                .toList()
                .map { productsInfoList ->
                    productsInfoList.map { it.second }.reduce { acc, value ->
                    acc || value
                }
                }
                .subscribe(
                        { somethingConsumed ->
                        if (somethingConsumed) {
                            notifyProductConsumed(false)
                        }
                        }, { handleThrowable(it) }
                )
                .storeToComposite(requests)

    }

    /**
     * Consumes one purchase, with an optional service code and unique value sent to the server. A
     * non-null serviceCode counts as a provided service in notifyProductConsumed.
     */
    override fun consumeProduct(product: OwnedProductInfo, serviceCode: String?, unique: Long?) {
        Log.d("GOOGLE_IAP", "consume product $product $serviceCode $unique")
        consume(product, serviceCode, unique)
                .subscribe({ consumed ->
                    Log.d("GOOGLE_IAP", "consume single $consumed result:$product")
                    if (consumed) {
                        notifyProductConsumed(serviceCode != null)
                    }
                }, { handleThrowable(it) })
                .storeToComposite(requests)

    }

    override fun launchBillingFlow(
        activity: Activity,
        productType: ProductType,
        sku: String
    ): Maybe<List<OwnedProductInfo>> {
        return iapRepository.launchBillingFlow(activity, productType, sku)
    }

    /**
     * The server validates the purchase first. Its result passes only on SUCCESS, and only then is
     * the product consumed locally. A non-success result leaves the Maybe empty, so flatMapSingle
     * signals an error. onErrorReturn turns that error, and any other, into false, so callers
     * never get an error from this Single.
     */
    private fun consume(
        product: OwnedProductInfo,
        serviceCode: String? = null,
        unique: Long? = null
    ): Single<Boolean> {
        Log.d(TAG, "consume product $product $serviceCode $unique")
        return iapRepository
                .sendProductInfo(product, serviceCode, unique)
                .subscribeOn(scheduler)
                .filter { it.requestResult == RequestResult.SUCCESS }
                .doOnSuccess { commandResult ->
                    Log.d(TAG, "server validation result: $commandResult")
                    // Balance and VIP status are stored only when the server sent an answer. A
                    // successful result with no answer still goes on to consumption.
                    if (commandResult.requestResult == RequestResult.SUCCESS && commandResult.answer != null) {
                        balanceRepository.storeBalance(commandResult.answer!!.balance)
                        userUseCases.setCurrentUserVIPStatus(commandResult.answer!!.vipStatus)
                    }
                }
                .flatMapSingle { iapRepository.consumeProduct(product) }
                .onErrorReturn { false }
    }

    /**
     * Sends a MessagesUpdates with update 17 set to 0 only when a service purchase was consumed
     * and in-app notifications are disabled in config.
     */
    internal fun notifyProductConsumed(serviceProvided: Boolean) {
        val notificationsEnabled = configUseCases
                .getSafeJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig::class.java)
                .enabled
        if (serviceProvided && !notificationsEnabled) {
            val updates = MessagesUpdates()
            updates.putUpdate(17, 0)
            updates.send()
        }
    }

    /**
     * Clears both lists, then walks the configured products that have a loaded price. A sku in
     * walletProducts adds a wallet purchase, and a sku in purchaseProducts adds a service
     * purchase. A sku in both sets appears in both lists, and configured skus with no price are
     * skipped. For example, products A, B and C with prices for A and C, where A is wallet-only
     * and C is in both sets, give wallet [A, C] and service [C].
     */
    private fun fillPaymentServiceProducts(
        walletPurchaseList: MutableList<WalletPurchase>,
        servicePurchaseList: MutableList<ServicePurchase>,
        productsList: List<ProductInfo>) {
        Log.d(TAG, "fillPaymentServiceProducts $productsList")
        walletPurchaseList.clear()
        servicePurchaseList.clear()
        val billingConfig = billingConfig
        val priceMap: Map<String, ProductInfo> = productsList.associateBy { it.productId }
        billingConfig.allProducts
                .filter { priceMap.containsKey(it.sku) }
                .forEach { productConfig ->
                    val productInfo = priceMap[productConfig.sku] ?: throw IllegalStateException("product is no exist")
                    val currency = productInfo.currency
                    if (billingConfig.walletProducts.contains(productConfig.sku)) {
                        walletPurchaseList.add(GoogleWalletPurchase(
                            productConfig.sku,
                            productConfig.amount,
                            productConfig.dvCurrency,
                            productInfo.price,
                            currency
                        ))
                    }
                    if (billingConfig.purchaseProducts.contains(productConfig.sku)) {
                        servicePurchaseList.add(GoogleServicePurchase(
                                productConfig.sku,
                                productConfig.amount,
                                productConfig.dvCurrency,
                                productInfo.price,
                                currency
                        ))
                    }
                }


    }

    /**
     * Disposes every chain stored in requests, including the startup pipeline and any pending
     * consumes.
     */
    override fun destroy() {
        requests.dispose()
    }

    /**
     * Evaluated on every access with a new BillingConfig. If there is no entry under
     * GooglePaymentService.NAME, a fallback item built from false and that name is used.
     */
    private val billingConfig: MarketBillingItem get() = BillingConfig().marketBillingConfig.list[GooglePaymentService.NAME]
            ?: MarketBillingItem(false, GooglePaymentService.NAME)
}


/**
 * Gives the Google Play Billing type string: SUBSCRIPTION maps to "subs" and every other type maps
 * to "inapp".
 */
fun ProductType.toGoogleType(): String = when (this) {
    ProductType.SUBSCRIPTION -> "subs"
    else -> "inapp"
}
