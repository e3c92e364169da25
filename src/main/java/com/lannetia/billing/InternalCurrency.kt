/*
 * Internal currencies by numeric code; parseLong throws IllegalArgumentException for an unmatched
 * code, so 3 fails and 6 gives CASINO_CHIPS.
 */
package com.lannetia.billing

enum class InternalCurrency(val code: Long) {
    COINS(1L),
    DIAMONDS(2L),
    CASINO_CHIPS(6L);

    companion object {
        @JvmStatic
        fun parseLong(code: Long): InternalCurrency {
            return values().firstOrNull {
                it.code == code
            } ?: throw IllegalArgumentException()
        }
    }
};
