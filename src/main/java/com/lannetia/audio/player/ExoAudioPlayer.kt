/*
 * Plays local audio files through one ExoPlayer instance held in the user scope and reports
 * progress through the base class ticker. playFile prepares a progressive source for the file,
 * seeks, swaps in a new completion listener and starts playback. start, pause and stop toggle
 * playback and the ticker and fire event 4 for playing or 5 for not playing. Only playFile accepts
 * a null processor, in which case it sends no events.
 */
package com.lannetia.audio.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lannetia.audio.R
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.IAudioMessages
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import javax.inject.Inject

@UserScope
class ExoAudioPlayer @Inject constructor (private val context: Context) : BaseAudioPlayer() {

    private var player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())

    private var completionListener: Player.EventListener? = null

    override fun playFile(file: File, fromPosition: Int, onComplete: Runnable, observer: BehaviorProcessor<IAudioMessages.AudioEvent>?) {
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, context.resources.getString(R.string.real_app_name))
        )

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.fromFile(file))

        player.prepare(mediaSource)
        // Seeking before playback begins makes it start at the requested offset in milliseconds.
        player.seekTo(fromPosition.toLong())
        if (observer != null) {
            setupInterval(observer)
        }
        // Local to this call: if the listener sees the ended state again, onComplete is not run a
        // second time.
        var isOnCompleteRunning = false
        // Removing the previous listener keeps an earlier file's onComplete from firing when this
        // file ends.
        completionListener?.let { player.removeListener(it) }
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    if (!isOnCompleteRunning) {
                        isOnCompleteRunning = true
                        onComplete.run()
                    }
                    cancelInterval()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // A playback error stops the ticker.
                cancelInterval()
            }
        }.also { completionListener = it })
        player.playWhenReady = true
        // Subscribers learn of playback at once rather than waiting for the first tick.
        if (observer != null) {
            fireEvent(4, observer)
        }
    }

    override fun start(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        player.playWhenReady = true
        setupInterval(observer)
        fireEvent(4, observer)
    }

    /**
     * Pausing keeps the prepared media, so start can resume from the same position.
     */
    override fun pause(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        player.playWhenReady = false
        cancelInterval()
        fireEvent(5, observer)
    }

    /**
     * Unlike pause, stop leaves the player idle, so playback needs another playFile before start
     * can play anything.
     */
    override fun stop(observer: BehaviorProcessor<IAudioMessages.AudioEvent>) {
        cancelInterval()
        player.stop()
        fireEvent(5, observer)
    }

    override fun release() {
        cancelInterval()
        player.release()
    }

    override fun isPlaying(): Boolean {
        // A paused player is also ready, so playWhenReady is required as well; buffering counts as
        // not playing.
        return player.playbackState == Player.STATE_READY && player.playWhenReady
    }

    override fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    override fun currentPosition(): Long {
        return player.currentPosition
    }

    override fun duration(): Long {
        return player.duration
    }
}
