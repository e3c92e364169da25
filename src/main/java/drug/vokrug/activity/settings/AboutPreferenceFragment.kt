/*
 * Builds the About settings screen from about_preferences and from an AboutPreferenceConfig read
 * from config JSON. Creating the screen logs a statistic, sets the version title and shows the
 * emergency entry only if the config enables it. Taps on the privacy policy, agreement and
 * emergency entries log a statistic and open the matching external link from the config.
 */
package drug.vokrug.activity.settings

import android.os.Bundle
import androidx.preference.Preference
import com.lannetia.auth.data.AboutPreferenceConfig
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.link.openExternalLink
import drug.vokrug.stats.UnifyStatistics

class AboutPreferenceFragment : PreferencesFragment() {

    /**
     * Read once when the fragment is constructed; a default config is used when getJson returns
     * null.
     */
    private val config: AboutPreferenceConfig = Components.getConfigUseCases()
            .getJson(Config.ABOUT_PREFERENCE, AboutPreferenceConfig::class.java)
            ?: AboutPreferenceConfig()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        UnifyStatistics.clientScreenPreferences("about")
        addPreferencesFromResource(R.xml.about_preferences)
        // Both preferences are found by keys from string resources, and !! makes the screen fail
        // if the XML lacks either.
        findPreference<Preference>(requireContext().resources.getString(R.string.version))!!
            .title = L10n.localize("app_version", "5.0.8", 1927)
        findPreference<Preference>(requireContext().resources.getString(R.string.emergency_link))!!
            .isVisible = config.emergencyUrlEnabled
    }

    override fun onPreferenceTreeClick(preference: Preference?): Boolean {
        // With no activity attached, no link is opened and nothing is logged.
        if(lifecycleActivity == null) return super.onPreferenceTreeClick(preference)
        val key = preference?.key
        when {
            key == getString(R.string.personal_data_pp_title) -> {
                UnifyStatistics.clientTapPreference("about_pp")
                requireActivity().openExternalLink(config.ppLink)
            }
            key == getString(R.string.auth_agreement) -> {
                UnifyStatistics.clientTapPreference("about_ua")
                requireActivity().openExternalLink(config.uaLink)
            }
            key == getString(R.string.emergency_link) -> {
                UnifyStatistics.clientTapPreference("about_emergency")
                requireActivity().openExternalLink(config.emergencyLink)
            }
            key == getString(R.string.version) -> {
                UnifyStatistics.clientTapPreference("about_version")
            }
        }
        // Every tap is still passed to the base handler; a version tap only logs.
        return super.onPreferenceTreeClick(preference)
    }
}
