/*
 * Declares store purchase operations as single-value Rx results; unlike the provider data source,
 * obtainInventory takes no page token and answers one list of owned purchases.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import io.reactivex.Single

/**
 * A store's in-app purchases (Google Play, Huawei): availability, products, owned purchases.
 */
interface InAppPurchaseRepository {
    fun requestIsAvailable(): Single<Boolean>

    fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>>

    fun obtainInventory(type: ProductType): Single<List<OwnedProductInfo>>

    fun consumeProduct(product: OwnedProductInfo): Single<Boolean>
}
