/*
 * Implements the audio use cases. SoundPool registration, playback and muting go through the
 * repository, and volume queries read the system AudioManager for the given stream type. File
 * playback goes straight to the injected player. The class is user-scoped, so one instance, and
 * the repository it holds, serves that scope.
 */
package com.lannetia.audio.player.domain

import android.content.Context
import android.media.AudioManager
import drug.vokrug.annotations.UserScope
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.messaging.IAudioPlayer
import drug.vokrug.uikit.IResourcesProvider
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt

@UserScope
class AudioUseCasesImpl @Inject constructor(
        private val audioRepository: IAudioRepository,
        private val resourcesProvider: IResourcesProvider,
        private val audioPlayer: IAudioPlayer) : IAudioUseCases {

    override fun putToSoundPool(soundId: Int, resId: Int, priority: Int) =
            audioRepository.putResourceToSoundPool(soundId, resId, priority)

    override fun playFromSoundPool(soundId: Int, volumeLevel: Float, priority: Int, isLoop: Boolean, speed: Float) {
        if (!audioRepository.isSoundPoolMuted) {
            // An id never registered through putToSoundPool has no entry, so the call then does
            // nothing.
            val realSoundId = audioRepository.soundResMap[soundId] ?: return
            // A loop value of -1 repeats until stopped and 0 plays once; the same level goes to
            // the left and right channels.
            audioRepository.soundPool.play(realSoundId, volumeLevel, volumeLevel, priority, if(isLoop) -1 else 0, speed)
        }
    }

    override fun setMuteSoundPool(isMute: Boolean){
        if (isMute) {
            audioRepository.soundPoolMute()
        } else {
            audioRepository.soundPoolUnmute()
        }
    }

    override fun getCurrentAudioVolumeLevel(streamType: Int): Float {
        // The AudioManager is fetched anew on each call rather than kept.
        val mAudioManager = resourcesProvider.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volumeLevel = mAudioManager.getStreamVolume(streamType)
        return volumeLevel.toFloat()
    }

    override fun getMaxAudioVolumeLevel(streamType: Int): Float {
        val mAudioManager = resourcesProvider.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = mAudioManager.getStreamMaxVolume(streamType)
        return maxVolume.toFloat()
    }

    override fun getCurrentAudioVolumeLevelAsPercentage(streamType: Int): Int {
        val volumeLevel = getCurrentAudioVolumeLevel(streamType)
        val maxLevel = getMaxAudioVolumeLevel(streamType)
        // For example, current 7 of max 15 gives 7 / 15 * 100 = 46.67, which rounds to 47.
        return (volumeLevel / maxLevel * 100.0).roundToInt()
    }

    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<IAudioMessages.AudioEvent>?) = audioPlayer.playFile(file, fromPosition, onComplete, observer)
}
