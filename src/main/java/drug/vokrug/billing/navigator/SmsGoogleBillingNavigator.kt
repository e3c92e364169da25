/*
 * Opens the SMS billing instruction page. It records the tap in statistics first, then opens the
 * URL read from config as an external link.
 */
package drug.vokrug.billing.navigator

import android.app.Activity
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.link.openExternalLink
import drug.vokrug.stats.UnifyStatistics
import javax.inject.Inject

class SmsGoogleBillingNavigator @Inject constructor(
    private val configUseCases: IConfigUseCases
) {
    fun showInstruction(activity: Activity) {
        UnifyStatistics.clientTapSmsGoogleInstruction()
        openExternalLink(activity, configUseCases.getString(Config.SMS_GOOGLE_INSTRUCTION_URL))
    }
}
