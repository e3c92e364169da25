/*
 * Extends the generic provider data source with a stream of the Google billing client's connection
 * state and a purchase launch by sku, both forwarded by GoogleInAppPurchaseRepository.
 */
package drug.vokrug.billing.data.google

import android.app.Activity

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.billing.data.InAppPurchaseProviderDataSource

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IGoogleInAppPurchaseProviderDataSource : InAppPurchaseProviderDataSource {
    fun getBillingClientConnectedFlow(): Flowable<Boolean>
    abstract fun launchBillingFlow(activity: Activity, productType: ProductType, sku: String): Maybe<List<OwnedProductInfo>>
}
