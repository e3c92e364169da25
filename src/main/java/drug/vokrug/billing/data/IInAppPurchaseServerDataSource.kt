package drug.vokrug.billing.data

import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.OwnedProductInfo

import io.reactivex.Maybe

interface IInAppPurchaseServerDataSource {
    /**
     * Sends a store purchase for the server to verify and credit; serviceCode and unique name the
     * paid service bought with it, if any.
     */
    fun sendProductInfo(marketId: String, product: OwnedProductInfo, serviceCode: String?, unique: Long?): Maybe<ConsumeOwnedProductsListRequestResult>
}
