package drug.vokrug.billing.data

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.OwnedProductInfoRequestResult
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import io.reactivex.Single

/**
 * The store client's side of in-app purchases; obtainInventory answers one page, pageToken asks
 * for the next.
 */
interface InAppPurchaseProviderDataSource {
    fun requestIsAvailable(): Single<Boolean>

    fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>>

    fun obtainInventory(type: ProductType, pageToken: Any?): Single<OwnedProductInfoRequestResult<String?>>

    fun consumeProduct(product: OwnedProductInfo): Single<Boolean>
}
