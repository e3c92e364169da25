/*
 * Chooses and applies the app-wide AppCompat night mode. On construction it reads a stored mode
 * from preferences and applies it on the main thread. If no mode is stored, it uses the default
 * from the JSON config. setNightMode maps a user setting to an AppCompat mode, applies it at once
 * and saves the mode integer under the key that init reads. getNightModeSetting maps the applied
 * mode back to a setting.
 */
package drug.vokrug.system

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.runOnMainThread
import javax.inject.Inject

class ThemesUseCases @Inject constructor(
    val prefsUseCases: IPrefsUseCases,
    private val configUseCases: IConfigUseCases
) : IThemesUseCases {

    companion object {
        private const val NIGHT_MODE_PREF = "NIGHT_MODE"
    }

    /**
     * Missing config falls back to FOLLOW_SYSTEM before mapping.
     */
    private fun parseDefaultTheme(): Int {
        val config = configUseCases.getJson(Config.DEFAULT_NIGHT_MODE, ThemesConfig::class.java)
        val nightModeSetting =
            config?.defaultNightModeSetting ?: NightModeSetting.FOLLOW_SYSTEM
        val nightMode = when (nightModeSetting) {
            NightModeSetting.ON -> AppCompatDelegate.MODE_NIGHT_YES
            NightModeSetting.FOLLOW_SYSTEM -> {
                // Below Android Q (API 29), FOLLOW_SYSTEM becomes light mode, MODE_NIGHT_NO.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else AppCompatDelegate.MODE_NIGHT_NO
            }
            NightModeSetting.OFF -> AppCompatDelegate.MODE_NIGHT_NO
        }
        return nightMode
    }

    init {
        // parseDefaultTheme runs even when a value is stored, because it is passed as the default
        // argument.
        val nightMode = prefsUseCases.get(NIGHT_MODE_PREF, parseDefaultTheme())
        runOnMainThread {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }

    override fun setNightMode(setting: NightModeSetting) {
        val nightModeSetting = when (setting) {
            NightModeSetting.ON -> AppCompatDelegate.MODE_NIGHT_YES
            NightModeSetting.FOLLOW_SYSTEM -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else AppCompatDelegate.MODE_NIGHT_NO
            }
            NightModeSetting.OFF -> AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(nightModeSetting)
        // Stores the AppCompat integer, not the enum, so init can pass it straight to
        // setDefaultNightMode.
        prefsUseCases.put(NIGHT_MODE_PREF, nightModeSetting)
    }

    /**
     * Reads the mode AppCompat currently applies rather than the preference, so it reflects what
     * init or setNightMode last set.
     */
    override fun getNightModeSetting(): NightModeSetting {
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        val setting = when {
            nightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                // Below Q, a FOLLOW_SYSTEM mode reports OFF, matching how setNightMode maps it
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) NightModeSetting.FOLLOW_SYSTEM
                else NightModeSetting.OFF
            }
            nightMode == AppCompatDelegate.MODE_NIGHT_YES -> NightModeSetting.ON
            else -> NightModeSetting.OFF
        }
        return setting
    }

}
