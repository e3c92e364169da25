/*
 * Holds the streaming feature settings as a JSON config. These cover limits, timings, server and
 * preview addresses, gift and order lists, and nested text-to-speech settings. Every field has a
 * default, so StreamingConfig() builds a complete configuration with no arguments.
 */
package drug.vokrug.video.domain

import drug.vokrug.config.IJsonConfig

const val DEFAULT = "default"

/**
 * Defaults leave the feature off: enabled, withdrawal and direct watching are false. Private
 * streams, previews and chat avatars are on, and list fields start empty.
 */
data class StreamingConfig(
        val enabled: Boolean = false,
        val updatePeriod: Long = 0L,
        val ageLimit: Long = 0L,
        val giftList: List<Long> = emptyList(),
        val rulesUrl: String = "",
        val messageTTL: Int = 60,
        val rulesTTL: Int = 10,
        val messagesLimit: Long = 30L,
        val subscribeMessageDelay: Long = 25L,
        val subscribeMessagePeriod: Long = 65L,
        val shareMessageDelay: Long = 45L,
        val shareMessagePeriod: Long = 65L,
        val messageRepeatCount: Long = 5L,
        val paidTTL: Long = 25L,
        val diamondPaidTTL: Long = 4000,
        val address: String = "stream-server-1.example",
        val port: Int = 443,
        val token: String = "123",
        val allowDirectWatching: Boolean = false,
        val allowWithdrawal: Boolean = false,
        val allowPrivateStreams: Boolean = true,
        val reconnectCount: Int = 5,
        val chatAutoScrollDelaySec: Int = 12,
        val streamListAutoRequestDelaySec: Long = 30,
        val messageMaxLen: Int = 140,
        val showPreview: Boolean = true,
        val previewAddress: String = "https://stream-preview.example/preview",
        val previewLowSize: Int = 160,
        val previewHighSize: Int = 240,
        val warmUpPreviews: Boolean = true,
        val refreshPreviewInterval: Int = 15,
        val privateStreamViewersLimit: Int = 5,
        val previewTtl: Int = 10,
        val chatMetaAggregationInterval: Int = 10,
        val controllerFlags: Int = 0,
        val streamsListOrder: List<StreamListOrderRule> = emptyList(),
        val pipInStreamingAvailable: Boolean = true,
        val showChatAvatar: Boolean = true,
        val infoMessageMinInterval: Long = 5000L,
        val infoMessageMaxInterval: Long = 20000L,
        val infoMessageIncrementStep: Long = 3000L,
        val newDiamondGiftNotificationVolumeLevel: Float = 0.6f,
        val ttsConfig: TextToSpeechConfig = TextToSpeechConfig(),
        val giftAnimationTimeout: Long = 5_000L,
        val needAlwaysConfirmLike: Boolean = false,
        val promoStreamTypes: List<Long> = emptyList(),
        val androidOsWithDisabledGiftAnimation: List<Int> = emptyList(),
        val comboVibrateDuration: Long = 50L,
        val moderationEnabled: Boolean = false
) : IJsonConfig {
    // Accepts any values, including ones such as infoMessageMinInterval above
    // infoMessageMaxInterval or an empty address.
    override fun validate(): Boolean = true
}
