/*
 * Google contract that adds consuming one or many owned products and launching a purchase flow
 * whose Maybe yields owned products.
 */
package com.lannetia.billing

import android.app.Activity
import io.reactivex.Maybe

interface IGoogleBillingServiceUseCases : BillingServiceUseCases {
    fun consumeProduct(product: OwnedProductInfo, serviceCode: String? = null, unique: Long? = null)
    fun consumeProductList(products: List<OwnedProductInfo>)
    fun launchBillingFlow(activity: Activity, productType: ProductType, sku: String): Maybe<List<OwnedProductInfo>>
}
