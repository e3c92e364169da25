/*
 * JSON config holding the default night-mode setting, whose constructor default is FOLLOW_SYSTEM;
 * validate accepts every instance.
 */
package drug.vokrug.system

import androidx.annotation.Keep
import drug.vokrug.config.IJsonConfig

@Keep
data class ThemesConfig(
    val defaultNightModeSetting: NightModeSetting = NightModeSetting.FOLLOW_SYSTEM
) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }

}
