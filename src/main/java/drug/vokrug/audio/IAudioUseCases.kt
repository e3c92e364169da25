package drug.vokrug.audio

import drug.vokrug.messaging.IAudioMessages

import io.reactivex.processors.BehaviorProcessor

import java.io.File

interface IAudioUseCases {
    /**
     * Playback starts at fromPosition; onComplete runs when playback ends, and observer receives
     * the playback events.
     */
    fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<IAudioMessages.AudioEvent>?)

    /**
     * soundId is the caller's key for later playFromSoundPool calls.
     */
    fun putToSoundPool(soundId: Int, resId: Int, priority: Int)

    fun setMuteSoundPool(isMute: Boolean)

    fun playFromSoundPool(soundId: Int, volumeLevel: Float, priority: Int, isLoop: Boolean, speed: Float)

    /**
     * @param streamType - An audio stream type.
     * @return the current volume index for a particular stream.
     */
    fun getCurrentAudioVolumeLevel(streamType: Int): Float

    fun getCurrentAudioVolumeLevelAsPercentage(streamType: Int): Int

    fun getMaxAudioVolumeLevel(streamType: Int): Float
}
