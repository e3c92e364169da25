/*
 * Huawei contract that adds consuming a single owned product or a list of them.
 */
package com.lannetia.billing

interface IHuaweiBillingServiceUseCases : BillingServiceUseCases {
    fun consumeProduct(product: OwnedProductInfo, serviceCode: String? = null, unique: Long? = null)
    fun consumeProductList(products: List<OwnedProductInfo>)
}
