/*
 * Base for both backends: it holds at most one progress subscription and turns the subclass's
 * position and duration into AudioEvent values pushed to a BehaviorProcessor. Subclasses call
 * setupInterval when playback begins and cancelInterval on pause, stop, completion or release,
 * while fireEvent sends a single event at once.
 */
package drug.vokrug.system.component.audio.player

import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.IAudioMessages.AudioEvent
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

abstract class BaseAudioPlayer : IAudioPlayer {
    private var interval: Disposable? = null

    // Reports progress every 200 ms: event 4 while playing, 5 otherwise
    protected fun setupInterval(observer: BehaviorProcessor<AudioEvent>) {
        // Disposing the old subscription first keeps repeated setup calls from stacking two
        // tickers that would double the events.
        interval?.dispose()
        interval = Flowable.interval(200, 200, TimeUnit.MILLISECONDS)
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Ticks are observed on the UI thread, so isPlaying and the position are read
                    // there too.
                    fireEvent(if (isPlaying()) 4 else 5, observer)
                }, {
                    handleThrowable(it)
                })
    }

    /**
     * A null observer means nothing is emitted.
     */
    protected fun fireEvent(eventType: Int, observer: BehaviorProcessor<AudioEvent>?) {
        observer?.onNext(createEvent(eventType))
    }

    private fun createEvent(eventType: Int): AudioEvent {
        var currentPosition = 0L
        var duration = 0L
        // If either call throws, the value not yet read stays 0; for example, a successful
        // position of 1500 with a failing duration gives position 1500 and duration 0.
        try {
            currentPosition = currentPosition()
            duration = duration()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
        // The position is narrowed to Int while the duration stays Long.
        return AudioEvent(eventType, 100, currentPosition.toInt(), duration)
    }

    abstract fun currentPosition(): Long

    abstract fun duration(): Long

    protected fun cancelInterval() {
        interval?.dispose()
    }
}
