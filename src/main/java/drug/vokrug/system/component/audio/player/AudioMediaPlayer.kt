/*
 * Plays a local audio file through the platform MediaPlayer, creating a new instance for each
 * playFile call and dropping it in release. Each control call wraps its MediaPlayer call so that
 * an IllegalStateException is logged to CrashCollector instead of thrown. Each call then starts or
 * cancels the base class's progress interval and pushes event 4 or 5 to the observer.
 */
package drug.vokrug.system.component.audio.player

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.IAudioMessages.AudioEvent
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class AudioMediaPlayer : BaseAudioPlayer() {

    private var player: MediaPlayer? = null

    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<AudioEvent>) {
        // Releasing first frees the previous instance and cancels its interval, so calling
        // playFile twice in a row does not leave an old player running.
        release()
        player = MediaPlayer()
        // AudioAttributes exist only from Lollipop on; older versions fall back to the deprecated
        // stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            player?.setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build())
        } else {
            @Suppress("DEPRECATION")
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        // Failures in setting the source, preparing or seeking are only logged, and execution
        // continues to the listener setup and start below.
        try {
            // The use block closes the input stream once setDataSource returns.
            FileInputStream(file).use { stream -> player!!.setDataSource(stream.fd) }
            player!!.prepare()
            player!!.seekTo(fromPosition)
        } catch (e: IOException) {
            CrashCollector.logException(e)
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        }

        setupInterval(observer)
        // The interval is cancelled before onComplete runs, so no progress event arrives after the
        // completion callback.
        player?.setOnCompletionListener {
            cancelInterval()
            onComplete.run()
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. After release, player is null and later calls become no-ops through
        // the safe calls.
        player?.setOnErrorListener { _: MediaPlayer, what: Int, extra: Int ->
            CrashCollector.logException(Exception("MediaPlayer error: what = $what, extra = $extra"))
            release()
            true
        }

        playerStart()
        fireEvent(4, observer)
    }

    override fun stop(observer: BehaviorProcessor<AudioEvent>) {
        cancelInterval()
        playerStop()
        fireEvent(5, observer)
    }

    override fun release() {
        cancelInterval()
        player?.release()
        player = null
    }

    override fun pause(observer: BehaviorProcessor<AudioEvent>) {
        playerPause()
        cancelInterval()
        fireEvent(5, observer)
    }

    override fun start(observer: BehaviorProcessor<AudioEvent>) {
        playerStart()
        setupInterval(observer)
        fireEvent(4, observer)
    }

    /**
     * Returns false when no player exists, or when the player's state makes isPlaying throw.
     */
    override fun isPlaying(): Boolean {
        return try {
            player?.isPlaying ?: false
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
            false
        }
    }

    override fun seekTo(position: Int) {
        try {
            player?.seekTo(position)
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    private fun playerStart() {
        try {
            player?.start()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    private fun playerStop() {
        try {
            player?.stop()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    private fun playerPause() {
        try {
            player?.pause()
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    /**
     * Both position and duration read 0 after release or before the first playFile.
     */
    override fun currentPosition() = (player?.currentPosition ?: 0).toLong()

    override fun duration() = (player?.duration ?: 0).toLong()
}
