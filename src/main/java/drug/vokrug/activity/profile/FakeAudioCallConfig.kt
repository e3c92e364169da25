/*
 * Holds which regions get the audio-call purchase prompt and the per-region prompt text, parsed
 * from the FAKE_AUDIO_CALL_ENABLED JSON config.
 */
package drug.vokrug.activity.profile

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

class FakeAudioCallConfig : IJsonConfig {
    var regions = RegionConfig()
    private var descriptions = emptyMap<String, String>()

    fun getLocalizedDescription(region: String): String {
        // An unknown region, including an empty id, gets the shared localized default text.
        return descriptions[region] ?: L10n.localize("call_buy_minutes_description")
    }

    override fun validate(): Boolean = true

    companion object Factory {
        @JvmStatic
        fun get(): FakeAudioCallConfig {
            val config: FakeAudioCallConfig? = Config.FAKE_AUDIO_CALL_ENABLED.objectFromJson(FakeAudioCallConfig::class.java)
            // When the config yields null, a freshly constructed instance is used instead.
            return config ?: FakeAudioCallConfig()
        }
    }

}
