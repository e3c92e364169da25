package drug.vokrug.messaging

import drug.vokrug.messaging.IAudioMessages.AudioEvent

import io.reactivex.processors.BehaviorProcessor

import java.io.File

/**
 * Every state change reports to the processor passed in, not to a stored one.
 */
interface IAudioPlayer {

    /**
     * Playback events are pushed into the given processor. observer may be null.
     */
    fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<AudioEvent>?)

    fun pause(observer: BehaviorProcessor<AudioEvent>)

    fun start(observer: BehaviorProcessor<AudioEvent>)

    fun seekTo(position: Int)

    fun release()

    fun isPlaying(): Boolean

    fun stop(observer: BehaviorProcessor<AudioEvent>)
}
