/*
 * Plays a local file through a single SimpleExoPlayer created with this object and reused for
 * every file; release frees it and it is not recreated. playFile builds a progressive source from
 * the file URI, prepares and seeks, then starts the base progress interval. Pause and resume
 * toggle playWhenReady instead of stopping the player.
 */
package drug.vokrug.system.component.audio.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import drug.vokrug.R
import drug.vokrug.messaging.IAudioMessages.AudioEvent
import io.reactivex.processors.BehaviorProcessor
import java.io.File

class ExoAudioPlayer(private var context: Context) : BaseAudioPlayer() {
    private val player: SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
    private var listener: Player.EventListener? = null

    override fun playFile(file: File, fromPosition: Int,
                          onComplete: Runnable, observer: BehaviorProcessor<AudioEvent>) {
        // The user agent string is built from the app name resource.
        val dataSourceFactory = DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.resources.getString(R.string.real_app_name)))
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.fromFile(file))
        player.prepare(mediaSource)
        player.seekTo(fromPosition.toLong())
        setupInterval(observer)
        // Only one listener is kept: the previous file's listener is removed so that its
        // onComplete cannot run when a later file ends.
        listener?.let { player.removeListener(it) }
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Reaching STATE_ENDED cancels the interval before onComplete, so no further
                // progress events follow.
                if (playbackState == Player.STATE_ENDED) {
                    cancelInterval()
                    onComplete.run()
                }
            }

            // On a playback error playback is stopped and the observer receives the stop event.
            // onComplete is not run.
            override fun onPlayerError(error: ExoPlaybackException) {
                stop(observer)
            }
        }.also { listener = it })
        // Playback begins as soon as preparation finishes; the event 4 fired next may still report
        // the seek position.
        player.playWhenReady = true
        fireEvent(4, observer)
    }

    override fun start(observer: BehaviorProcessor<AudioEvent>) {
        player.playWhenReady = true
        setupInterval(observer)
        fireEvent(4, observer)
    }

    override fun pause(observer: BehaviorProcessor<AudioEvent>) {
        player.playWhenReady = false
        cancelInterval()
        fireEvent(5, observer)
    }

    override fun stop(observer: BehaviorProcessor<AudioEvent>) {
        cancelInterval()
        // stop leaves the player instance usable, so a later playFile can prepare it again.
        player.stop()
        fireEvent(5, observer)
    }

    override fun release() {
        cancelInterval()
        player.release()
    }

    override fun isPlaying(): Boolean {
        // Counts as playing only while ready or buffering with playWhenReady set; a paused player
        // in STATE_READY returns false.
        return (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING) && player.playWhenReady
    }

    override fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    override fun currentPosition() = player.currentPosition

    override fun duration() = player.duration
}
