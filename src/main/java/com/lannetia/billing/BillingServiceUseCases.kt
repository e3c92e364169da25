/*
 * Common billing-provider contract: an availability check, product lists as a blocking list or a
 * Flowable stream, and a Single that yields a payment service.
 */
package com.lannetia.billing

import drug.vokrug.billing.IPaymentService
import io.reactivex.Flowable
import io.reactivex.Single

interface BillingServiceUseCases {
    fun isAvailable(): Boolean
    fun getProductsFlow(type: ProductType): Flowable<List<ProductInfo>>
    fun getProducts(type: ProductType): List<ProductInfo>
    fun createPaymentService(): Single<IPaymentService>
}
