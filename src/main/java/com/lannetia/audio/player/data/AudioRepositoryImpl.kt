/*
 * Keeps one shared SoundPool, a map from caller sound ids to the ids SoundPool returns on load,
 * and a mute flag. A resource is registered once under a caller id, and later playback looks that
 * id up and checks the flag before playing.
 */
package com.lannetia.audio.player.data

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.lannetia.audio.player.domain.IAudioRepository
import drug.vokrug.uikit.IResourcesProvider
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class AudioRepositoryImpl @Inject constructor(
        private val resourceProvider: IResourcesProvider): IAudioRepository {

    companion object{
        /**
         * Only one sound plays at a time across the whole pool.
         */
        private const val MAX_STREAMS_SOUND_POOL = 1
        private const val SRC_QUALITY_SOUND_POOL = 0
    }

    private val soundPoolIsMute = AtomicBoolean(false)
    override val isSoundPoolMuted: Boolean
        get() = soundPoolIsMute.get()

    //requested sound id to SoundPool sound id
    override val soundResMap = hashMapOf<Int, Int>()

    /**
     * API 21 and up builds the pool with audio attributes; older releases use the stream-type
     * constructor.
     */
    override val soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

        SoundPool.Builder()
                .setAudioAttributes(attrs)
                .setMaxStreams(MAX_STREAMS_SOUND_POOL)
                .build()
    } else {
        SoundPool(MAX_STREAMS_SOUND_POOL, AudioManager.STREAM_MUSIC, SRC_QUALITY_SOUND_POOL)
    }

    override fun putResourceToSoundPool(soundId: Int, resId: Int, priority: Int) {
        // A repeated id is ignored, so a second call with another resId keeps the first sound.
        if (!soundResMap.contains(soundId)) {
            val loadedSoundId = soundPool.load(resourceProvider.context, resId, priority)
            soundResMap[soundId] = loadedSoundId
        }
    }

    override fun soundPoolMute() {
        soundPoolIsMute.set(true)
    }

    override fun soundPoolUnmute() {
        soundPoolIsMute.set(false)
    }
}
