/*
 * The three product kinds: consumable, non-consumable or subscription.
 */
package com.lannetia.billing

enum class ProductType {
    CONSUMABLE,
    NON_CONSUMABLE,
    SUBSCRIPTION
}
