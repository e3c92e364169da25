/*
 * Shared billing constants: two config order numbers and the coins currency name.
 */
package drug.vokrug.billing.domain

const val YOOKASSA_CONFIG_ORDER = 0
const val QIWI_CONFIG_ORDER = 1
const val CURRENCY_COINS = "coins"
