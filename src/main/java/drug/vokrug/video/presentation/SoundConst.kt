/*
 * Id and priority pairs for a TTS sound and a diamond gift sound.
 */
package drug.vokrug.video.presentation

const val TTS_SOUND_ID = 1
const val TTS_SOUND_PRIORITY = 1

const val DIAMOND_GIFT_SOUND_ID = 2
const val DIAMOND_GIFT_SOUND_PRIORITY = 2
