/*
 * Lists the currencies by numeric code and resolves a code back to its constant.
 */
package drug.vokrug.currency

import kotlin.jvm.JvmStatic

enum class DvCurrency(val code: Long) {
    UNKNOWN(-1),

    COIN_BONUS(0),
    COIN_PURCHASED(1),
    DIAMOND(2),
    WITHDRAWAL(3),
    FREEZE_WITHDRAWAL(4),
    CASINO_CHIPS(6);

    companion object {
        /**
         * Throws IllegalArgumentException for any code with no constant, for example 5 or -2,
         * while -1 yields UNKNOWN.
         */
        @JvmStatic
        fun parseLong(code: Long): DvCurrency = values().firstOrNull { it.code == code } ?: throw IllegalArgumentException()
    }
}
