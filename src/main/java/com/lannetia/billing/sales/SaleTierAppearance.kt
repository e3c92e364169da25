/*
 * Lists the sale tier appearance variants, each holding a Long code from 0 to 8.
 */
package com.lannetia.billing.sales

/**
 * Each code equals its entry's ordinal today, but it stays fixed if entries are reordered.
 */
enum class SaleTierAppearance(val code: Long) {
    PRICE_AMOUNT(0),

    PRICE_AMOUNT_OLD_PRICE(1),

    PRICE_AMOUNT_OLD_AMOUNT(2),

    PRICE_AMOUNT_BENEFIT(3),

    PRICE_AMOUNT_COMBO(4),

    PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS(5),

    PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT(6),

    PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT(7),

    PRICE_AMOUNT_CASINO_CHIPS(8);
}
