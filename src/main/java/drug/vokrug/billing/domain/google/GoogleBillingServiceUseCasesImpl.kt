package drug.vokrug.billing.domain.google

import com.lannetia.billing.ProductType

/**
 * Only SUBSCRIPTION maps to "subs"; every other product type is sent as "inapp".
 */
fun ProductType.toGoogleType(): String = when (this) {
    ProductType.SUBSCRIPTION -> "subs"
    else -> "inapp"
}
