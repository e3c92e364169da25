/*
 * Showcase intents within SalesIntent: initialise the showcase, or select an offer by its SKU.
 */
package com.lannetia.billing.sales.presentation

sealed class ShowcaseIntent: SalesIntent() {
    object ShowcaseInit: ShowcaseIntent()
    data class SelectOffer(val sku: String): ShowcaseIntent()
}
