/*
 * Competition config read from JSON; validation requires a valid rules URL only when the default
 * stream rules are hidden.
 */
package drug.vokrug.video.data

import android.webkit.URLUtil
import drug.vokrug.config.IJsonConfig

data class VideoStreamCompetitionConfig (
        val enabled: Boolean = true,
        val showDefaultStreamRules: Boolean = true,
        val competitionRulesUrl: String = ""
) : IJsonConfig {

    override fun validate(): Boolean {
        return when {
            // When the default rules are shown, the URL is not checked.
            showDefaultStreamRules -> true
            URLUtil.isValidUrl(competitionRulesUrl) -> true
            else -> false
        }
    }
}
