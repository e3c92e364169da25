/*
 * Runs a paid subscription from an Activity, reporting through IPaymentRequestHandler, and gives
 * its price as text.
 */
package drug.vokrug.billing

import android.app.Activity

interface IPaidSubscriptionExecutor {
    fun execute(activity: Activity, callback: IPaymentRequestHandler)
    fun getPrice(): String
}
