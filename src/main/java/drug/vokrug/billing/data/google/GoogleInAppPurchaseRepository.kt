/*
 * Exposes in-app purchase operations for Google billing. Most calls go straight to the provider
 * data source, and owned products are reported to the server through the server data source under
 * a market id chosen from the build flag. It also holds in-memory state: an availability flag, and
 * one BehaviorProcessor per product type that caches the last product list. storeProducts pushes
 * into those processors, getProducts reads the cached value synchronously, and getProductsFlow
 * streams it.
 */
package drug.vokrug.billing.data.google

import android.app.Activity

import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.BuildConfig
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource
import drug.vokrug.billing.data.InAppPurchaseRepository
import drug.vokrug.utils.payments.cfg.MarketBillingItem

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class GoogleInAppPurchaseRepository @Inject constructor (
    private val iapDataSource: IGoogleInAppPurchaseProviderDataSource,
    private val iapServerDataSource: IInAppPurchaseServerDataSource
) : InAppPurchaseRepository {

    /**
     * Starts true, so isAvailable reports true until storeAvailable sets otherwise.
     */
    private var available = true

    /**
     * A BehaviorProcessor replays its latest list to each new subscriber, so late readers still
     * get the last stored products.
     */
    private val productsProcessor: MutableMap<ProductType, BehaviorProcessor<List<ProductInfo>>> = mutableMapOf()
    private val marketId = if (BuildConfig.FRIM) "frimdroid" else "android"

    init {
        // Creating a processor for every enum value up front means the null-safe lookups below
        // find an entry for any ProductType.
        ProductType.values().forEach { type -> productsProcessor[type] = BehaviorProcessor.create<List<ProductInfo>>() }
    }

    override fun requestIsAvailable(): Single<Boolean> {
        return iapDataSource.requestIsAvailable()
    }

    override fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>> {
        return iapDataSource.requestProductInfo(billingConfig, type)
    }

    override fun obtainInventory(type: ProductType): Single<List<OwnedProductInfo>> {
        // Passes null as the second argument and keeps only the productList of the result.
        return iapDataSource.obtainInventory(type, null).map { it.productList }
    }

    fun sendProductInfo(
        product: OwnedProductInfo,
        serviceCode: String? = null,
        unique: Long? = null
    ): Maybe<ConsumeOwnedProductsListRequestResult> {
        // serviceCode and unique default to null when the caller omits them.
        return iapServerDataSource.sendProductInfo(marketId, product, serviceCode, unique)
    }

    fun getBillingClientConnectedFlow(): Flowable<Boolean> {
        return iapDataSource.getBillingClientConnectedFlow()
    }

    override fun consumeProduct(product: OwnedProductInfo): Single<Boolean> {
        return iapDataSource.consumeProduct(product)
    }

    fun storeAvailable(available: Boolean) {
        this.available = available
    }

    fun isAvailable(): Boolean {
        return available
    }

    fun storeProducts(type: ProductType, products: List<ProductInfo>) {
        productsProcessor[type]?.onNext(products)
    }

    fun getProducts(type: ProductType): List<ProductInfo> {
        // The processor's value is null until storeProducts has run for this type, which yields an
        // empty list here.
        return productsProcessor[type]?.value ?: emptyList()
    }

    fun getProductsFlow(type: ProductType): Flowable<List<ProductInfo>> {
        // A processor with nothing stored yet emits nothing until storeProducts is called, while
        // the fallback emits one empty list and completes.
        return productsProcessor[type] ?: Flowable.just(emptyList())
    }

    fun launchBillingFlow(activity: Activity, productType: ProductType, sku: String): Maybe<List<OwnedProductInfo>> {
        return iapDataSource.launchBillingFlow(activity, productType, sku)
    }
}
