/*
 * Holds a TTS resource id and a diamond amount, with a custom toString that prints both fields.
 */
package drug.vokrug.video.presentation.chat

data class StreamTextToSpeech(
    val ttsIdResource: Long,
    val diamondAmount: Long
) {
    override fun toString(): String {
        return "ttsIdResource: $ttsIdResource, diamondAmount: $diamondAmount"
    }
}
