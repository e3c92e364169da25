/*
 * Shared progress reporting for audio players: subclasses supply position, duration and playing
 * state, and this class turns them into audio events pushed into a processor. A ticker emits type
 * 4 while playing and 5 otherwise, every 200 ms.
 */
package com.lannetia.audio.player

import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.messaging.IAudioPlayer
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

abstract class BaseAudioPlayer : IAudioPlayer {
    private var interval: Disposable? = null

    abstract fun currentPosition(): Long
    abstract fun duration(): Long

    /**
     * The first tick comes 200 ms after subscribing, so callers fire an immediate event
     * themselves.
     */
    protected fun setupInterval(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        interval = Flowable.interval(200, 200, TimeUnit.MILLISECONDS)
            .subscribe {
                fireEvent(if (isPlaying()) 4 else 5, observer)
            }
    }

    protected fun fireEvent(type: Int, observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        observer.onNext(createEvent(type))
    }

    private fun createEvent(type: Int): IAudioMessages.AudioEvent {
        var position = 0L.toLong()
        var dur = 0L.toLong()
        // If the player is in an illegal state, the event is still sent, with zero for each value
        // not yet read.
        try {
            position = currentPosition()
            dur = duration()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }

        return IAudioMessages.AudioEvent(type, 100,  position.toInt(), dur)
    }

    protected fun cancelInterval() {
        interval?.dispose()
    }

    /**
     * Reports false when no ticker was ever set up.
     */
    protected fun isIntervalDisposed(): Boolean {
        return interval?.isDisposed ?: false
    }
}
