/*
 * Chooses one playback backend at construction and forwards every IAudioPlayer call to it
 * unchanged, so callers never see which one is in use.
 */
package drug.vokrug.system.component.audio.player

import android.content.Context
import android.os.Build
import drug.vokrug.messaging.IAudioMessages.AudioEvent
import io.reactivex.processors.BehaviorProcessor
import java.io.File

class AudioPlayer(context: Context) : IAudioPlayer {
    /**
     * The check is strictly greater than 26, so API 27 and higher get ExoAudioPlayer, while API 26
     * and lower use AudioMediaPlayer.
     */
    private val impl: BaseAudioPlayer = if (Build.VERSION.SDK_INT > 26) ExoAudioPlayer(context) else AudioMediaPlayer()

    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable,
                          observer: BehaviorProcessor<AudioEvent>) {
        return impl.playFile(file, fromPosition, onComplete, observer)
    }

    override fun stop(observer: BehaviorProcessor<AudioEvent>) {
        impl.stop(observer)
    }

    override fun release() {
        impl.release()
    }

    override fun pause(observer: BehaviorProcessor<AudioEvent>) {
        impl.pause(observer)
    }

    override fun start(observer: BehaviorProcessor<AudioEvent>) {
        impl.start(observer)
    }

    override fun isPlaying(): Boolean {
        return impl.isPlaying()
    }

    override fun seekTo(position: Int) {
        return impl.seekTo(position)
    }
}
