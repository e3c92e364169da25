package com.lannetia.billing

/**
 * Результат запроса покупок с продолжением.
 */
data class OwnedProductInfoRequestResult<T>(
        val token: ContinuationToken<T>,
        val hasMore: Boolean = false,
        val productList: List<OwnedProductInfo> = emptyList()
)
