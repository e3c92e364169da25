/*
 * Acts as the Huawei in-app purchase repository. Store queries and consumption go straight to the
 * provider data source. Purchase reports go to the server data source, tagged with the Huawei
 * service code. Availability and per-type product lists are cached in memory, with one replaying
 * processor per product type, so callers can read the latest list directly or observe later
 * updates.
 */
package drug.vokrug.billing.data.huawei

import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.billing.data.IInAppPurchaseServerDataSource
import drug.vokrug.billing.data.InAppPurchaseRepository
import drug.vokrug.utils.payments.cfg.MarketBillingItem

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class HuaweiInAppPurchaseRepository @Inject constructor(
    private val iapDataSource: IHuaweiInAppPurchaseProviderDataSource,
    private val iapServerDataSource: IInAppPurchaseServerDataSource
) : InAppPurchaseRepository {

    /**
     * Starts as true and changes only through storeAvailable; requestIsAvailable does not update
     * it.
     */
    private var available: Boolean = true
    private val productsProcessor = mutableMapOf<ProductType, BehaviorProcessor<List<ProductInfo>>>()

    /**
     * Filling the map for every ProductType means the lookups below always find a processor.
     */
    init {
        ProductType.values().forEach {
            productsProcessor[it] = BehaviorProcessor.create()
        }
    }

    override fun requestIsAvailable(): Single<Boolean> = iapDataSource.requestIsAvailable()

    override fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>> = iapDataSource.requestProductInfo(billingConfig, type)

    /**
     * Asks with a null page token and unwraps the result to its product list.
     */
    override fun obtainInventory(type: ProductType): Single<List<OwnedProductInfo>> = iapDataSource.obtainInventory(type, null)
        .map { it.productList }

    fun sendProductInfo(product: OwnedProductInfo, serviceCode: String? = null, unique: Long? = null): Maybe<ConsumeOwnedProductsListRequestResult> = iapServerDataSource.sendProductInfo(InAppPurchaseService.HUAWEI.code, product, serviceCode, unique)

    override fun consumeProduct(product: OwnedProductInfo): Single<Boolean> = iapDataSource.consumeProduct(product)

    fun storeAvailable(available: Boolean) {
        this.available = available
    }

    fun isAvailable(): Boolean {
        return available
    }

    fun storeProducts(type: ProductType, products: List<ProductInfo>) {
        productsProcessor[type]?.onNext(products)
    }

    /**
     * Returns the list last stored for this type, or an empty list if storeProducts has not been
     * called for it yet.
     */
    fun getProducts(type: ProductType): List<ProductInfo> {
        return productsProcessor[type]?.value ?: emptyList()
    }

    fun getProductsFlow(type: ProductType): Flowable<List<ProductInfo>> {
        return productsProcessor[type] ?: Flowable.just(emptyList())
    }
}
