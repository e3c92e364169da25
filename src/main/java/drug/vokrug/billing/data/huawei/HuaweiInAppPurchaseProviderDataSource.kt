/*
 * Implements the Huawei provider data source by answering every request at once with a fixed
 * value: not available, no product info, an inventory result with a null continuation token, and
 * consumption reported as false. It never contacts a store or the network.
 */
package drug.vokrug.billing.data.huawei

import com.lannetia.billing.ContinuationToken
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.OwnedProductInfoRequestResult
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.utils.payments.cfg.MarketBillingItem

import io.reactivex.Single

import javax.inject.Inject

class HuaweiInAppPurchaseProviderDataSource @Inject constructor(
) : IHuaweiInAppPurchaseProviderDataSource {
    override fun requestIsAvailable(): Single<Boolean> {
        return Single.just(false)
    }

    override fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>> {
        return Single.just(emptyList())
    }

    /**
     * The page token is ignored, so every call yields the same result.
     */
    override fun obtainInventory(type: ProductType, pageToken: Any?): Single<OwnedProductInfoRequestResult<String?>> {
        return Single.just(OwnedProductInfoRequestResult(ContinuationToken(null)))
    }

    override fun consumeProduct(product: OwnedProductInfo): Single<Boolean> {
        return Single.just(false)
    }
}
