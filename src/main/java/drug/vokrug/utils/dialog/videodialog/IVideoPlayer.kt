/*
 * Declares a video player abstraction that pushes state changes and position/duration pairs
 * through RxJava Flowables, and also exposes the current values for direct reads. Rendering can
 * target either a SurfaceView or a TextureView.
 */
package drug.vokrug.utils.dialog.videodialog

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView

import io.reactivex.Flowable

interface IVideoPlayer {
    companion object {
        /**
         * Negative, so it cannot be mistaken for any real width-to-height ratio.
         */
        const val UNKNOWN_RATION = -1f
    }

    val stateFlow: Flowable<State>
    val playingMetaFlow: Flowable<PlayingMeta>
    val currentPosition: Long
    val duration: Long

    fun play()
    fun pause()
    fun playPause()
    fun replay()
    fun prepare(context: Context, uri: Uri)
    fun seekTo(newPosition: Long)
    fun getAspectRatio(context: Context, uri: Uri): Float
    fun release()


    fun setVideoSurfaceView(videoSurfaceView: SurfaceView)
    fun setVideoTextureView(textureView: TextureView)

    enum class State {
        STATE_PLAYING,
        STATE_PAUSE,
        STATE_STOP,
        STATE_PLAY_ENDED
    }

    data class PlayingMeta(val currentPosition: Long, val duration: Long)
}
