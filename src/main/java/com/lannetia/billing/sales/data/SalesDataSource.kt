/*
 * Converts each server message heard under SALES_ANNOUNCEMENT into a Sale, mapping lazily on the
 * Flowable returned by listen. Each message is positional: element 0 holds longs, 1 holds strings,
 * 2 holds provider names, 3 holds tier collections and 4 holds the popup and currency codes.
 * parseTiers reads each tier, and the tiers are then grouped by purchase service. Unknown codes
 * fall back to defaults instead of failing.
 */
package com.lannetia.billing.sales.data

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SalePopupType
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.SaleTierItem
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable
import javax.inject.Inject

class SalesDataSource @Inject constructor(
    serverDataSource: IServerDataSource
) {

    /**
     * Key passed to listen below; it is declared before salesInfo because property initialisers
     * run in declaration order.
     */
    val SALES_ANNOUNCEMENT = 289

    val salesInfo: Flowable<Sale> = serverDataSource.listen(SALES_ANNOUNCEMENT)
        .map {
            var saleId: String
            var description: String
            var deeplink: String

            var multiplier: Long
            var timer: Long
            var neg: Long

            it[0].let {
                val iterator = it as Array<Long>
                timer = iterator[0]
                multiplier = iterator[1]
                // The third long is optional, so a message of only [timer, multiplier] leaves neg
                // at Long.MAX_VALUE.
                neg = iterator.getOrElse(2) { Long.MAX_VALUE }
            }
            // Element 1 gives id, description and deeplink in that order, with no defaults for any
            // of them.
            it[1].let {
                val iterator = it as Array<String>
                saleId = iterator[0]
                description = iterator[1]
                deeplink = iterator[2]
            }

            val providers = (it[2] as Array<String>).toList()

            // Tiers keep server order, and the grouping below orders keys by first appearance:
            // purchases [A, B, A] give {A: [tier0, tier2], B: [tier1]}.
            val tierItems = (it[3] as Array<*>)
                .map { tier -> parseTiers(tier as CollectionWrapper) }

            // Every purchase service maps to all tiers offered through it
            val tiers = tierItems
                .associate { tierItem ->
                    Pair(
                        tierItem.purchase,
                        tierItems.filter { it.purchase == tierItem.purchase }
                    )
                } as LinkedHashMap

            // Both codes come from the same two-entry array, popup type first.
            val popupTypeCode: Long = (it[4] as Array<Long>)[0]
            val internalCurrencyCode: Long = (it[4] as Array<Long>)[1]
            // An unmatched popup code yields NO_SHOW.
            val popupType: SalePopupType = SalePopupType
                .values()
                .find { it.code == popupTypeCode }
                ?: SalePopupType.NO_SHOW


            Sale(
                saleId,
                description,
                timer,
                multiplier,
                neg,
                deeplink,
                providers,
                InternalCurrency.parseLong(internalCurrencyCode),
                tiers,
                popupType
            )
        }

    // A tier holds an array of strings followed by an array of longs
    private fun parseTiers(data: ICollection): SaleTierItem {
        // Each field starts at a default, so a short or empty collection still yields a tier; an
        // empty one gives a GOOGLE, PRICE_AMOUNT_COMBO tier with blank strings and zero prices.
        val iterator = data.iterator()
        var purchase = InAppPurchaseService.GOOGLE
        var appearance = SaleTierAppearance.PRICE_AMOUNT_COMBO
        var label = ""
        var currencyCode = ""
        var priceUsd = 0L
        var priceRub = 0L
        var sortPriority = 0L

        if (iterator.hasNext()) {
            val strings = (iterator.next() as Array<String>).iterator()
            if (strings.hasNext()) {
                label = strings.next()
            }
            if (strings.hasNext()) {
                currencyCode = strings.next()
            }
            // The third string is the purchase-service code, and an unknown code keeps GOOGLE.
            if (strings.hasNext()) {
                val purchaseCode = strings.next()
                purchase = InAppPurchaseService
                    .values()
                    .find { it.code == purchaseCode }
                    ?: purchase
            }

            // The longs are read in the order USD price, RUB price, appearance code and sort
            // priority, and missing trailing values keep their defaults.
            val longs = (iterator.next() as Array<Long>).iterator()
            if (longs.hasNext()) {
                priceUsd = longs.next()
            }
            if (longs.hasNext()) {
                priceRub = longs.next()
            }
            if (longs.hasNext()) {
                // An unknown appearance code keeps PRICE_AMOUNT_COMBO.
                val appearanceCode = longs.next()
                appearance = SaleTierAppearance
                    .values()
                    .find { it.code == appearanceCode }
                    ?: appearance
            }
            if (longs.hasNext()) {
                sortPriority = longs.next()
            }
        }

        return SaleTierItem(
            label,
            currencyCode,
            purchase,
            priceUsd,
            priceRub,
            sortPriority,
            appearance
        )
    }
}
