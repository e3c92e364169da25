/*
 * Converts billing currencies to DvCurrency and maps raw currency codes to the labels used in
 * statistics.
 */
@file:JvmName("DvCurrencyKt")

package drug.vokrug.currency

import com.lannetia.billing.InternalCurrency

/**
 * Billing coins map to the purchased-coin currency, never to bonus coins.
 */
fun InternalCurrency.toDvCurrency(): DvCurrency = when(this) {
    InternalCurrency.COINS -> DvCurrency.COIN_PURCHASED
    InternalCurrency.DIAMONDS -> DvCurrency.DIAMOND
    InternalCurrency.CASINO_CHIPS -> DvCurrency.CASINO_CHIPS
}

/**
 * Bonus and purchased coins (codes 0 and 1) both give "coins", while FREEZE_WITHDRAWAL (4),
 * CASINO_CHIPS (6), UNKNOWN (-1) and any other code give "unknown".
 */
fun Long.toStatCurrencyType(): String {
    return when(this) {
        DvCurrency.COIN_PURCHASED.code,
        DvCurrency.COIN_BONUS.code -> "coins"
        DvCurrency.DIAMOND.code -> "diamonds"
        DvCurrency.WITHDRAWAL.code -> "withdrawal"
        else -> "unknown"
    }
}
