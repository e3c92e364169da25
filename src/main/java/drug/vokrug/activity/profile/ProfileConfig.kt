/*
 * Profile feature settings parsed with Gson from the PROFILE config entry; a missing or malformed
 * entry is logged and replaced by defaults.
 */
package drug.vokrug.activity.profile

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig
import drug.vokrug.crash.CrashCollector

import kotlin.jvm.JvmStatic

class ProfileConfig : IJsonConfig {
    var adProlongEnable: Boolean = false
    var adTextMaxLength: Int = 0
    var unknownFieldsEnable: Boolean = false
    var questionnaireFields: List<Long> = emptyList()

    override fun validate(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun parseFromConfig(): ProfileConfig {
            return try {
                Gson().fromJson(Config.PROFILE.getString(), ProfileConfig::class.java)
                    ?: throw JsonSyntaxException("profile config is empty")
            } catch (e: JsonSyntaxException) {
                CrashCollector.logException(e)
                //если не пришел конфиг то сделаем все фичи выключенными
                ProfileConfig().apply {
                    unknownFieldsEnable = false
                    adTextMaxLength = 500
                    adProlongEnable = false
                    questionnaireFields = emptyList()
                }
            }
        }
    }
}
