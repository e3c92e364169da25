/*
 * Pairs a DvCurrency and an increment with a change type and a Balance.
 */
package drug.vokrug.billing

import drug.vokrug.currency.DvCurrency

data class BalanceChanges (
        val currency: DvCurrency,
        val increment: Long = 0,
        val type: BalanceChangesType,
        val balance: Balance
) {

    enum class BalanceChangesType(val code: Long) {
        PURCHASE(1),
        BONUS(2),
        REWARDED(3);

        companion object {
            /**
             * Maps a code back to its constant, e.g. 2 to BONUS; any unknown code throws
             * IllegalArgumentException.
             */
            @JvmStatic
            fun parseLong(code: Long) = values().firstOrNull { it.code == code } ?: throw IllegalArgumentException()
        }
    }
}
