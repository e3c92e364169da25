/*
 * A notice model carrying a currency and an amount, which defaults to zero.
 */
package drug.vokrug.notifications.inapp.domain

import drug.vokrug.currency.DvCurrency

data class InAppBalance(val currency: DvCurrency, val value: Long = 0) : InAppModel()
