package com.lannetia.billing

/**
 * Продолжение запроса списка покупок.
 */
class ContinuationToken<T>(val token: T)
