/*
 * Popup kinds with numeric codes 0 to 2; Sale defaults to NO_SHOW.
 */
package com.lannetia.billing.sales

enum class SalePopupType(val code : Long) {
    NO_SHOW(0),
    ONLY_TIMER(1),
    TIMER_WITH_TIERS(2)
}
