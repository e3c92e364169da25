/*
 * Details of a service purchase: the internal currency, the service code and a unique number.
 */
package drug.vokrug.billing.domain

import com.lannetia.billing.InternalCurrency

data class ServicePurchaseMeta(
        val internalCurrency: InternalCurrency,
        val serviceCode: String,
        val unique: Long
)
