/*
 * Hands out a new, always-granting permissions strategy on each getStrategy call.
 */
package drug.vokrug.sms.sending

object SendSmsPermissionsStrategies {
    fun getStrategy(): ISendSmsPermissionsStrategy {
        return MarketSendSmsPermissionsStrategyImpl()
    }
}
const val REQUEST_CODE = 54
