/*
 * YooKassa contract that adds a per-country currency lookup, which may return null.
 */
package com.lannetia.billing

interface IYooKassaBillingServiceUseCases : BillingServiceUseCases {
    fun getCurrencyForUser(country: String): String?
}
