/*
 * Declares two server calls that fetch a YooKassa token for a SKU code, one for internal currency
 * and one for a service purchase, each emitting at most one response.
 */
package drug.vokrug.billing.data.yookassa

import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.domain.ServicePurchaseMeta
import io.reactivex.Maybe

interface IYooKassaWebServerDataSource {
    fun getToken(internalCurrency: InternalCurrency, skuCode: String): Maybe<YooKassaGettingTokenResponse>
    fun getPurchaseToken(serviceMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse>
}
