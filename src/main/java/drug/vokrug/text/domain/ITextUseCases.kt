/*
 * Contract for turning durations, counts and balances into display text.
 */
package drug.vokrug.text.domain

interface ITextUseCases {

    fun getDurationText(duration: Long): String

    fun getCountText(count: Long): String

    fun getBalanceText(number: Float): String
}
