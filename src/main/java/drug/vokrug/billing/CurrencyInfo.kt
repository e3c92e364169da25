/*
 * Holds a currency's name, code, numeric iso value and Float rate.
 */
package drug.vokrug.billing

data class CurrencyInfo (
        val name: String,
        val code: String,
        val iso: Long,
        val rate: Float
)
