/*
 * Holds the text-to-speech settings nested in StreamingConfig. Its default showcase lists four
 * prices, from 60 to 5000.
 */
package drug.vokrug.video.domain

data class TextToSpeechConfig(
        val newTextToSpeechNotificationVolumeLevel: Float = 0.6f,
        val ttsTtlAfterScroll: Long = 5000,
        val minTtsPrice: Long = 5,
        val ttsShowcase: List<Long> = listOf(60L, 130L, 900L, 5000L),
        val ttsEnabledV30: Boolean = false,
        val lowVolumeLevel: Float = 0.4f,
        val maxTtsPrice: Long = 4000
)
