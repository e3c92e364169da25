/*
 * Declares the contract between a video view and its presenter. The view takes playback commands,
 * visibility toggles and progress updates, while the presenter handles user actions and holds the
 * latest player state and playing meta.
 */
package drug.vokrug.utils.dialog.videodialog

import android.net.Uri

import drug.vokrug.clean.base.presentation.CleanView

interface IContract {

    interface IView : CleanView {
        fun play()
        fun pause()
        fun loadPreview(id: Long)
        fun preparePlayer(uri: Uri)
        fun isCurrent(): Boolean

        fun seek(seekTo: Long)
        fun replay()
        fun playPause()
        fun setVisibleSendButton(visible: Boolean)
        fun setVisiblePreview(visible: Boolean)
        fun setVisiblePlaybackControlsFromParent(visible: Boolean)
        fun setVisibleProgress(visible: Boolean)
        fun setVideoPlayingIcon()
        fun setVideoPausedIcon()
        fun setProgress(percent: Int)
        fun setUpPlaybackControls(currentPosition: Long, duration: Long)
        fun showPlaybackControls()
        fun hidePlaybackControls()
        fun showSnackBar()
    }

    interface IPresenter {
        fun setVisiblePlaybackControlsFromParent(visible: Boolean)
        fun showSettings()
        fun switchPlaybackControlsState()
        fun clickPlayPause()
        fun clickOnStartPlayAction()

        /**
         * The state is nullable, while playingMeta must always hold a PlayingMeta value.
         */
        var playerState: IVideoPlayer.State?
        var playingMeta: IVideoPlayer.PlayingMeta
    }

}
