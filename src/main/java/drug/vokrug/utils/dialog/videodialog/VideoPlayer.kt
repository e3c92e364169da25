/*
 * Wraps an ExoPlayer SimpleExoPlayer behind IVideoPlayer and turns its state changes into two
 * streams: playing, paused or ended states, and position/duration pairs. The constructor attaches
 * the listener. Callers then attach a view, call prepare with a uri, drive playback with play,
 * pause and seek, and finish with release. While playing, a 500 ms ticker pushes position updates;
 * pause, end and release stop it. getAspectRatio reads file metadata on its own, without the
 * player.
 */
package drug.vokrug.utils.dialog.videodialog

import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.view.SurfaceView
import android.view.TextureView

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

class VideoPlayer(context: Context) : IVideoPlayer {

    /**
     * These are hot streams with no replay, so a subscriber gets only what is emitted after it
     * subscribes, not the current state.
     */
    private val stateProcessor = PublishProcessor.create<IVideoPlayer.State>()
    private val playingMetaProcessor = PublishProcessor.create<IVideoPlayer.PlayingMeta>()
    /**
     * Starts out disposed, so the dispose calls in the listener and in release do nothing before
     * the first ticker exists; it is replaced each time playback starts.
     */
    private var playbackDisposable: Disposable = Disposables.disposed()
    private val player: SimpleExoPlayer

    init {
        val trackSelector: TrackSelector = DefaultTrackSelector()
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
        player.addListener(object : Player.DefaultEventListener() {
            // Position and duration are sent on every state change, buffering and idle included,
            // but only ready-and-playing, ready-and-paused and ended produce a State.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                playingMetaProcessor.onNext(IVideoPlayer.PlayingMeta(player.currentPosition, player.duration))
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    stateProcessor.onNext(IVideoPlayer.State.STATE_PLAYING)
                    // Polling is needed because this listener fires only on state changes, not as
                    // the position advances during playback.
                    startPlaybackListener()
                } else if (!playWhenReady && playbackState == Player.STATE_READY) {
                    stateProcessor.onNext(IVideoPlayer.State.STATE_PAUSE)
                    playbackDisposable.dispose()
                } else if (playbackState == Player.STATE_ENDED) {
                    stateProcessor.onNext(IVideoPlayer.State.STATE_PLAY_ENDED)
                    playbackDisposable.dispose()
                }
            }
        })
    }

    override val stateFlow: Flowable<IVideoPlayer.State> get() = stateProcessor
    override val playingMetaFlow: Flowable<IVideoPlayer.PlayingMeta> get() = playingMetaProcessor
    override fun setVideoTextureView(view: TextureView) = player.setVideoTextureView(view)

    override val currentPosition get() = player.currentPosition
    override val duration get() = player.duration
    override fun seekTo(seek: Long) = player.seekTo(seek)

    override fun setVideoSurfaceView(view: SurfaceView) {
        player.setVideoSurfaceView(view)
        // Puts this surface above other media surfaces in the window; the transparent format lets
        // views behind it show where nothing is drawn.
        view.setZOrderMediaOverlay(true)
        view.holder.setFormat(PixelFormat.TRANSPARENT)
    }

    /**
     * Play has no visible effect until this runs. The user agent is built from the app name
     * resource, and the media source gets no event handler or listener.
     */
    override fun prepare(context: Context, uri: Uri) {
        val dataSourceFactory = DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.resources.getString(R.string.real_app_name)))
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSource = ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null)
        player.prepare(mediaSource)
    }

    /**
     * Returns width over height from the metadata, swapping them for 90 or 270 degree rotation,
     * which is read only on API 17 and up: 1920x1080 rotated 90 gives 1080/1920 = 0.5625. Any
     * failure, such as a missing width or height making !! throw, is logged and returns -1.
     */
    override fun getAspectRatio(context: Context, uri: Uri): Float {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var width: Float
        var height: Float
        try {
            mediaMetadataRetriever.setDataSource(context, uri)
            width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toFloat()
            height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toFloat()
            if (Build.VERSION.SDK_INT >= 17) {
                val rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                if (("90" == rotation || "270" == rotation)) {
                    // Rotated video: swap width and height
                    val temp = width + height
                    // Swap without a copy: with 1920 and 1080, temp is 3000, height becomes 1920,
                    // then width becomes 1080.
                    height = temp - height
                    width = temp - height
                    return 1F * width / height
                }
            }
            return 1F * width / height
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        } finally {
            // Runs on every path, including both early returns.
            mediaMetadataRetriever.release()
        }
        return -1F
    }

    override fun play() = player.setPlayWhenReady(true)
    /**
     * Seeking to 0 first restarts from the beginning after the end is reached; setting play alone
     * would leave the position at the end.
     */
    override fun replay() {
        player.seekTo(0)
        play()
    }
    /**
     * Flips the current intent; the listener then reports the resulting state.
     */
    override fun playPause() = player.setPlayWhenReady(!player.playWhenReady)
    override fun pause() = player.setPlayWhenReady(false)
    /**
     * The ticker is disposed first so it stops reading a player about to be released; the player
     * must not be used after this call.
     */
    override fun release() {
        playbackDisposable.dispose()
        player.stop()
        player.release()
    }

    /**
     * Disposes any previous ticker first, so repeated ready-and-playing events never leave two
     * running. Ticks are observed on the UI thread, and errors go to handleThrowable.
     */
    private fun startPlaybackListener() {
        playbackDisposable.dispose()
        playbackDisposable = Flowable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { playingMetaProcessor.onNext(IVideoPlayer.PlayingMeta(player.currentPosition, player.duration)) },
                        { handleThrowable(it) }
                )
    }

}
