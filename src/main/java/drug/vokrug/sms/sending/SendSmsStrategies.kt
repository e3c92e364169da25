/*
 * Hands out a new MarketSendSmsStrategyImpl instance on each getStrategy call.
 */
package drug.vokrug.sms.sending

object SendSmsStrategies {
    fun getStrategy(): ISendSmsStrategy {
        return MarketSendSmsStrategyImpl()
    }
}
