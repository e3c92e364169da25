/*
 * Wraps the Google Play BillingClient in Rx streams. The client connects on the main looper right
 * after construction. requestProductInfo caches SKU details, and launchBillingFlow needs those
 * cached details to start a purchase; it then waits for the next batch pushed into
 * billingResultProcessor. Purchase updates and owned-purchase query results both pass through
 * handlePurchase. It keeps only PURCHASED items and splits them into consumable and subscription
 * batches by whether their SKU is in the market product list. Connection state is shared by
 * reconnect, onBillingSetupFinished and onBillingServiceDisconnected through
 * billingClientConnected, the reconnecting flag and an attempt counter. consumeProduct consumes or
 * acknowledges a purchase, with delayed retries set by remote config.
 */
package drug.vokrug.billing.data.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lannetia.billing.ContinuationToken
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.OwnedProductInfoRequestResult
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.onErrorIfNotDisposed
import drug.vokrug.billing.domain.google.GoogleBillingClientConfig
import drug.vokrug.billing.domain.google.toGoogleType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.MarketBillingItem

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

/**
 * Serves as its own connection listener and purchases-query listener, so BillingClient callbacks
 * land in onBillingSetupFinished, onBillingServiceDisconnected and onQueryPurchasesResponse.
 */
class GoogleInAppPurchaseProviderDataSource @Inject constructor(
    private val context: Context,
    configUseCases: IConfigUseCases
) : IGoogleInAppPurchaseProviderDataSource,
    BillingClientStateListener,
    IDestroyable,
    PurchasesResponseListener {

    /**
     * Only onBillingSetupFinished (true on OK) and onBillingServiceDisconnected change this; while
     * it is false, requestProductInfo schedules a reconnect and fails at once.
     */
    private var billingClientConnected = false

    /**
     * Holds the reconnect and consume-retry settings; if getJson returns null, the
     * default-constructed config is used.
     */
    private val billingClientConfig = configUseCases.getJson(
        Config.GOOGLE_BILLING_CLIENT_V475,
        GoogleBillingClientConfig::class.java
    ) ?: GoogleBillingClientConfig()

    private val TAG = "GOOGLE_IAP"

    /**
     * SKU details per product type, replaced by each successful requestProductInfo for that type;
     * launchBillingFlow can only start purchases for SKUs found here.
     */
    private var skuDetails = HashMap<ProductType, List<SkuDetails>>()

    /**
     * Starts at false and only ever receives true here. Since callers get a filtered view, late
     * subscribers see true right away once any setup has succeeded.
     */
    private var billingClientConnectedProcessor: BehaviorProcessor<Boolean> =
            BehaviorProcessor.createDefault(false)

    /**
     * Stops a second reconnect from being scheduled while one is pending; reconnect sets it and
     * onBillingSetupFinished clears it whatever the result.
     */
    private var reconnecting = AtomicBoolean(false)

    /**
     * Attempts since the last successful setup; it caps attempts at reconnectMaxCount and scales
     * the delay, e.g. reconnectDelay 1000 makes the third attempt wait 3000 ms.
     */
    private val reconnectCount = AtomicInteger(0)

    /**
     * One counter for both consume paths and all products; nothing here resets it, so retries over
     * this object's life total at most retryConsumeAttemptCount.
     */
    private val retryConsumeAttemptCount = AtomicInteger(0)

    /**
     * Hot stream of purchase batches with no replay, so a launchBillingFlow subscriber sees only
     * batches emitted after it subscribes; an empty list stands for cancel or failure.
     */
    private val billingResultProcessor: PublishProcessor<List<OwnedProductInfo>> =
            PublishProcessor.create()

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, list ->
            when (billingResult.responseCode) {
                // If the list is null, or every purchase is pending, nothing is emitted and a
                // waiting launchBillingFlow keeps waiting.
                BillingResponseCode.OK -> {
                    // will handle server verification, consumables, and updating the local cache
                    list?.let { handlePurchase(it.toSet()) }
                }
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // item already owned? call queryPurchasesAsync to verify and process all such items
                    Log.d(TAG, billingResult.debugMessage)
                    // The query results come back through onQueryPurchasesResponse into
                    // handlePurchase, so the owned item reaches billingResultProcessor that way.
                    queryPurchasesAsync()
                }
                BillingResponseCode.SERVICE_DISCONNECTED -> {
                    Log.d(TAG,"SERVICE_DISCONNECTED")
                    // Nothing is emitted on this branch, so a pending launchBillingFlow gets no
                    // result from it; only the toast and a scheduled reconnect follow.
                    unavailablePaymentToastShow()
                    reconnect()
                }
                BillingResponseCode.USER_CANCELED -> {
                    //user canceled payments
                    billingResultProcessor.onNext(listOf())
                }
                else -> {
                    Log.i(TAG, billingResult.debugMessage)
                    // Any other code ends a waiting launchBillingFlow with an empty list, the same
                    // as a cancel.
                    billingResultProcessor.onNext(listOf())
                }
            }
        }
        .enablePendingPurchases()
        .build()

    init {
        Log.d(TAG, "connectToPlayBillingService")

        // Posting means startConnection runs on the main thread even when the object is built on
        // another thread.
        Handler(Looper.getMainLooper()).post { connectToPlayBillingService() }
    }

    /**
     * Queries owned in-app purchases and, if supported, subscriptions.
     * Results are delivered to [onQueryPurchasesResponse].
     */
    private fun queryPurchasesAsync() {
        Log.d(TAG,"queryPurchasesAsync called")
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this)
        if (isSubscriptionSupported()) {
            // Each query calls onQueryPurchasesResponse on its own, so in-app and subscription
            // purchases come as separate batches.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this)
        }
    }

    override fun onQueryPurchasesResponse(p0: BillingResult, purchasesResult: MutableList<Purchase>) {
        Log.d(TAG,"queryPurchasesAsync INAPP results: ${purchasesResult.size}")
        // The BillingResult is not checked; the list goes straight to handlePurchase.
        handlePurchase(purchasesResult.toSet())
    }

    /**
     * Check whether subscriptions is supported with current client. Always do it before launching
     * subscription billing flow.
     */
    private fun isSubscriptionSupported(): Boolean {
        val result: BillingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                return true
            }
            // A disconnected service also schedules a reconnect, and subscriptions count as
            // unsupported for this call.
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                reconnect()
                return false
            }
            else -> {
                Log.w(TAG, "isSubscriptionSupported() error: ${result.debugMessage}")
                return false
            }
        }
    }

    /**
     * Handle a new purchase
     */
    private fun handlePurchase(purchasesResult: Set<Purchase>) {
        Log.d(TAG,"processPurchases called")
        // Pending purchases are only logged and unspecified ones are dropped, so only PURCHASED
        // items get classified.
        val newBatch = HashSet<Purchase>(purchasesResult.size)
        Log.d(TAG,"processPurchases newBatch content $purchasesResult")
        for (purchase in purchasesResult) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> newBatch.add(purchase)
                Purchase.PurchaseState.PENDING -> {
                    for (sku in purchase.skus) {
                        Log.d(TAG, "Received a pending purchase of SKU: $sku")
                    }
                }
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {}
            }
        }

        // Read again on every call, so the consumable set follows the current market config.
        val billingConfig = getBillingConfig()

        val consumables = mutableSetOf<Purchase>()
        val nonConsumables = mutableSetOf<Purchase>()

        // SKUs listed among the market products are consumable, everything else is a subscription
        for (purchase in newBatch) {
            // A purchase with several SKUs can go into both sets if some SKUs are in the product
            // list and others are not; the sets collapse repeats within each.
            for (sku in purchase.skus) {
                if (billingConfig.allProducts.map { it.sku }.contains(sku)) {
                    consumables.add(purchase)
                }
                else {
                    nonConsumables.add(purchase)
                }
            }
        }

        // These are two separate emissions, so when both kinds are present a launchBillingFlow
        // subscriber taking the first element gets only the consumable batch.
        if (consumables.isNotEmpty()) handleConsumableProduct(consumables.toList())
        if (nonConsumables.isNotEmpty()) handleNonConsumableProduct(nonConsumables.toList())
    }

    private fun handleConsumableProduct(consumables: List<Purchase>) {
        // Every purchase becomes CONSUMABLE and isAcknowledged is not passed.
        val productInfos = consumables.map {
            OwnedProductInfo(
                receipt = it.originalJson,
                signature = it.signature,
                purchaseToken = it.purchaseToken,
                type = ProductType.CONSUMABLE
            )
        }
        billingResultProcessor.onNext(productInfos)
    }

    private fun handleNonConsumableProduct(nonConsumables: List<Purchase>) {
        // Every purchase becomes SUBSCRIPTION, whatever its real Google type.
        val productInfos = nonConsumables.map {
            OwnedProductInfo(
                receipt = it.originalJson,
                signature = it.signature,
                purchaseToken = it.purchaseToken,
                type = ProductType.SUBSCRIPTION
            )
        }
        billingResultProcessor.onNext(productInfos)
    }

    override fun launchBillingFlow(
        activity: Activity,
        productType: ProductType,
        sku: String
    ): Maybe<List<OwnedProductInfo>> {
        // If requestProductInfo has not filled the cache for this type, or the SKU is missing, the
        // result is an immediate empty list with no flow shown.
        val skuDetail = skuDetails[productType]?.firstOrNull { it.sku == sku }
        return if (skuDetail != null) {
            val flowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetail)
                .build()
            // Launches on the UI thread and ignores the returned BillingResult. It then resolves
            // with the first batch emitted afterwards from any source, including owned-purchase
            // query results.
            Maybe
                .fromCallable { billingClient.launchBillingFlow(activity, flowParams) }
                .subscribeOn(UIScheduler.uiThread())
                .flatMap { billingResultProcessor.firstElement() }
        } else {
            Maybe.just(emptyList())
        }
    }

    override fun getBillingClientConnectedFlow(): Flowable<Boolean> {
        // Drops false values, so this flow only signals connection successes and never a loss.
        return billingClientConnectedProcessor
                .filter { it }
    }

    override fun requestIsAvailable(): Single<Boolean> {
        Log.d(TAG, "requestIsAvailable")
        // isReady is read on the UI thread when subscribed, not when this method is called.
        return Single
                .fromCallable { billingClient.isReady }
                .subscribeOn(UIScheduler.uiThread())
    }

    override fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>> {

        // The caller gets an error and must ask again after getBillingClientConnectedFlow emits;
        // reconnect does nothing if attempts are used up or one is already pending.
        if (!billingClientConnected) {
            reconnect()

            return Single.create<List<ProductInfo>> {
                it.onErrorIfNotDisposed(IllegalStateException("Request productInfo but billingClient not connected"))
            }
        }
        // Subscriptions are queried by the values of the subscriptions map; every other type by
        // the SKUs of all market products.
        val skuList: List<String> = when (type) {
            ProductType.SUBSCRIPTION -> billingConfig.subscriptions.values.toList()
            else -> billingConfig.allProducts.map { it.sku }
        }
        val params = SkuDetailsParams.newBuilder()
        params
            .setSkusList(skuList)
            .setType(type.toGoogleType())

        // The query runs again for each subscription, and each successful answer replaces the
        // cached details for this type.
        return Single.create<List<ProductInfo>> { emitter ->
            billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                if (billingResult.isOk()) {
                    if (skuDetailsList == null) {
                        emitter.onErrorIfNotDisposed(NullPointerException("empty products list for type:$type"))
                    } else {
                        Log.i(TAG, "take skuDetailsList: ${skuDetailsList.size}")

                        skuDetails[type] = skuDetailsList

                        // Google reports prices in micros, so 1990000 becomes 1.99.
                        val products = skuDetailsList.map { skuDetail ->
                            ProductInfo(
                                skuDetail.sku,
                                skuDetail.priceAmountMicros.toDouble()/(1000*1000),
                                type,
                                skuDetail.title,
                                skuDetail.description,
                                skuDetail.priceCurrencyCode,
                                purchaseAmount = if (type == ProductType.CONSUMABLE) {
                                    // Consumables take their amount from the config entry with the
                                    // same SKU, or 0 when the SKU is not there; other types always
                                    // get 0.
                                    billingConfig.allProducts.find { it.sku == skuDetail.sku }?.amount ?: 0
                                } else {
                                    0
                                }
                            )
                        }
                        emitter.onSuccess(products)
                    }
                } else {
                    // A non-OK result, including a disconnect, becomes an error without scheduling
                    // a reconnect.
                    emitter.onErrorIfNotDisposed(IllegalStateException("billingResult responseCode: ${billingResult.responseCode}"))
                }
            }
        }
    }

    /**
     * pageToken is ignored and the continuation token is always null, so inventory always comes as
     * one page.
     */
    override fun obtainInventory(type: ProductType, pageToken: Any?):
            Single<OwnedProductInfoRequestResult<String?>> {

        return Single.create { emitter ->
            val purchasesResult = billingClient.queryPurchases(type.toGoogleType())
            val result = purchasesResult.billingResult
            // A failed result or a null list still succeeds, with a result that has no productList
            // argument, so callers can't tell failure from an empty inventory.
            return@create if (result.isOk() && purchasesResult.purchasesList != null) {
                val ownedProductInfoList = ArrayList<OwnedProductInfo>()

                Log.i(TAG, "query Purchases, purchasesList: " + purchasesResult.purchasesList + " ")

                purchasesResult.purchasesList?.let {
                    for (purchase in it) {
                        // Unlike handlePurchase, every purchase state is kept, the requested type
                        // is used and isAcknowledged is carried over.
                        ownedProductInfoList.add(
                            OwnedProductInfo(
                                receipt = purchase.originalJson,
                                signature = purchase.signature,
                                purchaseToken = purchase.purchaseToken,
                                type = type,
                                isAcknowledged = purchase.isAcknowledged
                            )
                        )
                    }
                }
                emitter.onSuccess(
                    OwnedProductInfoRequestResult(
                        token = ContinuationToken(null as String?),
                        productList = ownedProductInfoList
                    )
                )
            } else {
                Log.i(TAG, "No existing in app purchases found.")
                emitter.onSuccess(OwnedProductInfoRequestResult(token = ContinuationToken(null as String?)))
            }
        }
    }

    override fun consumeProduct(product: OwnedProductInfo): Single<Boolean> {
        Log.d(TAG, "consumeProduct $product")
        // Subscriptions are acknowledged and every other type is consumed; the Single reports
        // failure as false, not as an error.
        return Single.create<Boolean> { emitter ->
            when (product.type) {
                ProductType.SUBSCRIPTION -> {
                    consumeSubscription(product, emitter)
                }
                else -> {
                    consumeConsumableProduct(product, emitter)
                }
            }
        }
    }

    private fun consumeSubscription(product: OwnedProductInfo, emitter: SingleEmitter<Boolean>) {
        Log.d(TAG, "consumeSubscription")
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(product.purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            Log.d(TAG, "acknowledgePurchase result: $billingResult")
            if (billingResult.isOk()) {
                Log.d(TAG, "acknowledgePurchase result billingResult.isOk(): $billingResult")
                // On OK the result is true only if the product was not already marked
                // acknowledged, so acknowledging an already-acknowledged purchase yields false.
                emitter.onSuccess(!product.isAcknowledged)
            } else {
                CrashCollector.logException(IllegalStateException("consumeSubscription result not ok response is ${billingResult.debugMessage}"))
                if (billingClientConfig.retryConsumeSubscriptionEnabled) {
                    // Example: with a limit of 3 and a delay of 500 ms, failures wait 500, 1000
                    // and 1500 ms, and the fourth failure emits false.
                    if (retryConsumeAttemptCount.incrementAndGet() >
                        billingClientConfig.retryConsumeAttemptCount) {
                        emitter.onSuccess(false)
                    }
                    else {
                        // The no-argument Handler binds to the Looper of the thread running the
                        // acknowledge callback, and the retry runs on that thread.
                        Handler().postDelayed(
                            {
                                consumeSubscription(product, emitter)
                            }, retryConsumeAttemptCount.get() * billingClientConfig.retryConsumeAttemptDelay)
                    }
                } else {
                    emitter.onSuccess(false)
                }
                Log.w(TAG, "handleConsumableProduct response is ${billingResult.debugMessage}")
            }
        }
    }

    private fun consumeConsumableProduct(product: OwnedProductInfo, emitter: SingleEmitter<Boolean>) {
        Log.d(TAG, "consumeConsumableProduct")
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(product.purchaseToken).build()
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.isOk()) {
                Log.d(TAG,"consumeConsumableProduct result billingResult.isOk(): $billingResult")
                // A consumed purchase always reports true, whatever the product's isAcknowledged
                // value.
                emitter.onSuccess(true)
            } else {
                CrashCollector.logException(IllegalStateException("consumeConsumableProduct result not ok response is ${billingResult.debugMessage}"))
                if (billingClientConfig.retryConsumeConsumableProductEnabled) {
                    // Same retry scheme and shared counter as consumeSubscription, so failures on
                    // either path use up the other's retries.
                    if (retryConsumeAttemptCount.incrementAndGet() >
                            billingClientConfig.retryConsumeAttemptCount) {
                        emitter.onSuccess(false)
                    }
                    else {
                        Handler().postDelayed(
                                {
                                    consumeConsumableProduct(product, emitter)
                                }, retryConsumeAttemptCount.get() * billingClientConfig.retryConsumeAttemptDelay)
                    }
                } else {
                    emitter.onSuccess(false)
                }
                Log.w(TAG, "handleConsumableProduct response is ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Starts up our billing service
     */
    private fun connectToPlayBillingService(): Boolean {
        Log.d(TAG, "connectToPlayBillingService")
        // Returns true only when a connection attempt started; the shown callers ignore the value.
        if (!billingClient.isReady) {
            Log.d(TAG, "!billingClient.isReady = false")
            billingClient.startConnection(this)
            return true
        }
        else {
            Log.d(TAG, "billingClient.isReady == true")
        }
        return false
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Any non-OK result leaves the client marked disconnected. These results are only logged
        // below and schedule no reconnect of their own.
        billingClientConnected = result.responseCode == BillingClient.BillingResponseCode.OK
        // Cleared first so a later reconnect call can schedule a new attempt, after a failure too.
        reconnecting.set(false)
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                billingClientConnectedProcessor.onNext(true)
                // Only a successful setup resets the attempt counter, which restores the full
                // reconnect budget.
                reconnectCount.set(0)
                Log.d(TAG, "onBillingSetupFinished successfully")
            }
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                Log.d(TAG, result.debugMessage)
            }
            BillingResponseCode.SERVICE_UNAVAILABLE -> Log.d(TAG, result.debugMessage)
            BillingResponseCode.BILLING_UNAVAILABLE -> Log.d(TAG, result.debugMessage)
            BillingResponseCode.ITEM_UNAVAILABLE -> Log.d(TAG, result.debugMessage)
            BillingResponseCode.DEVELOPER_ERROR -> Log.d(TAG, result.debugMessage)
            BillingResponseCode.ERROR -> Log.d(TAG, result.debugMessage)
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d(TAG, result.debugMessage)
            }
            else -> Log.d(TAG, result.debugMessage)
        }
    }

    /**
     * Called when Google Play disconnects the app from its service; schedules a reconnect
     * according to the billing client config.
     *
     * See [BillingClientStateListener.onBillingServiceDisconnected]
     */
    override fun onBillingServiceDisconnected() {
        // Schedules the reconnect first, then clears the flag, so requestProductInfo fails from
        // here until setup succeeds.
        reconnect()
        billingClientConnected = false
    }

    override fun destroy() {
        // After this the client is not reconnected by anything shown here except a later
        // disconnect callback.
        billingClient.endConnection()
    }

    private fun BillingResult.isOk(): Boolean {
        return this.responseCode == BillingResponseCode.OK
    }

    private fun getBillingConfig(): MarketBillingItem {
        // A new BillingConfig is built on each call; when it has no Google entry, a fallback item
        // with the Google code is used.
        val config = BillingConfig().marketBillingConfig
        return config.list[InAppPurchaseService.GOOGLE.code] ?:
            MarketBillingItem(
                false,
                InAppPurchaseService.GOOGLE.code
            )
    }

    @Synchronized
    private fun reconnect() {
        // Together with @Synchronized, this allows at most one pending reconnect across the
        // listener, disconnect and request paths.
        if (reconnecting.get()) return

        // Short-circuit: when reconnect is disabled the counter is not incremented. Once it passes
        // reconnectMaxCount, no more attempts are scheduled here.
        if (billingClientConfig.reconnectEnabled &&
                reconnectCount.incrementAndGet() <= billingClientConfig.reconnectMaxCount) {
            reconnecting.set(true)
            Log.d(TAG,"SERVICE_DISCONNECTED but reconnectEnabled")
            // The config picks the thread: the main looper, or a new HandlerThread started for
            // this attempt.
            if (billingClientConfig.inMainThread) {
                Log.d(TAG,"SERVICE_DISCONNECTED but reconnectEnabled and reconnect inMainThread ")
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        connectToPlayBillingService()
                    },
                    billingClientConfig.reconnectDelay * reconnectCount.get())
            }
            else {
                Log.d(TAG,"SERVICE_DISCONNECTED but reconnectEnabled and reconnect NOT inMainThread ")
                // A fresh thread is started on each background reconnect, and its looper runs the
                // delayed connect.
                val handlerThread = HandlerThread("HandlerThreadForBillingClient")
                handlerThread.start()
                Handler(handlerThread.looper).postDelayed(
                        {
                            connectToPlayBillingService()
                        },
                        billingClientConfig.reconnectDelay * reconnectCount.get())
            }
        }
    }

    private fun unavailablePaymentToastShow() {
        // The message comes from the localization key, so it follows the app language.
        val toastText = L10n.localize("oops_payments_not_available")
        val spannable = SpannableString(toastText)
        // Centre alignment is applied as a span, since a plain Toast has no alignment setting.
        spannable.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                toastText.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        Toast.makeText(context, spannable, Toast.LENGTH_SHORT).show()
    }

}
