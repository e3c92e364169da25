/*
 * Drives a video dialog's view. It reads options and the media item from the dialog bundle,
 * mirrors player state and position into the view's icons and controls, and prepares playback each
 * time the screen resumes. For resource media, onResume starts a download and pushes its last
 * FileInfo into a BehaviorProcessor. withVideoInfo then hands that file's path to setUpPlayer, at
 * once if a value is cached or on the first emission otherwise. The playback position comes from
 * playingMeta only while playing or paused, so a stopped or finished video restarts from zero.
 */
package drug.vokrug.utils.dialog.videodialog

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.net.Uri
import android.os.Bundle
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.media.isResource
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.server.data.loading.FileInfo
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.utils.dialog.videodialog.IContract.IPresenter
import drug.vokrug.utils.dialog.videodialog.IContract.IView
import drug.vokrug.utils.dialog.videodialog.IVideoPlayer.PlayingMeta
import drug.vokrug.utils.dialog.videodialog.IVideoPlayer.State
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class VideoFragmentPresenter @Inject constructor(
        dialogBundle: Bundle,
        context: Context,
        private val systemSettingsNavigator: ISystemSettingsNavigator,
        private val prefUseCases: IPrefsUseCases,
        private val resourceLoader: IResourceLoaderUseCases
) : BaseCleanPresenter<IView>(), IPresenter {

    companion object {
        private const val SAVE_PHOTO_MESSAGE_TO_GALLERY = "savePhotoMessageToGallery"
    }

    private val isConfirmationFragment: Boolean = dialogBundle.getBoolean("confirmation")
    /**
     * Each assignment updates the play/pause icon. Entering STATE_PLAYING also hides the preview,
     * which onPause shows again.
     */
    override var playerState: State? = State.STATE_STOP
        set(value) {
            field = value
            when (field) {
                State.STATE_PLAYING -> {
                    setNeedShowPreview(false)
                    view?.setVideoPlayingIcon()
                }
                State.STATE_PAUSE -> view?.setVideoPausedIcon()
                State.STATE_STOP, null -> view?.setVideoPausedIcon()
                State.STATE_PLAY_ENDED -> view?.setVideoPausedIcon()
            }
        }

    /**
     * Each new value redraws the playback controls with its position and duration.
     */
    override var playingMeta: PlayingMeta = PlayingMeta(0, 0)
        set(value) {
            field = value
            view?.setUpPlaybackControls(value.currentPosition, value.duration)
        }

    private val permissionsManager: PermissionsManager = PermissionsManager.build(context, WRITE_EXTERNAL_STORAGE)
    /**
     * Keeps the last loaded file info, so a resumed screen can reuse it without waiting.
     * clickOnStartPlayAction checks hasValue before playing resource media.
     */
    private val videoInfoProcessor: BehaviorProcessor<FileInfo> = BehaviorProcessor.create()

    private var needShowPreview = true
    private var playbackControlsVisible: Boolean = dialogBundle.getBoolean("SHOW_ACTIONS_BUTTONS", true)
    /**
     * Cleared in onStart when the view is not current, and after first use in setUpPlayer, so
     * autoplay happens at most once per presenter.
     */
    private var playOnCreate: Boolean = dialogBundle.getBoolean("PLAY_ON_CREATE", false)
    val media: IMediaCollectionProvider.Media? = dialogBundle.getParcelable("media")

    private fun setNeedShowPreview(needShowPreview: Boolean) {
        this.needShowPreview = needShowPreview
        view?.setVisiblePreview(needShowPreview)
    }

    override fun onStart() {
        super.onStart()
        checkPermissions()
        view?.apply {
            setVisibleSendButton(isConfirmationFragment)
            with(media) {
                // The preview load starts in onStart, before onResume begins loading the video
                // itself.
                if (this?.isResource == true) {
                    this.ref?.let { loadPreview(it.id) }
                }
            }
            if (!isCurrent()) {
                playOnCreate = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(media) {
            if (this?.isResource == true) {
                // Errors are reported and then swallowed, so a failed load leaves the processor
                // empty and the player unprepared.
                loadResourceVideo(this.ref!!.id, this.forbidExternalStorage)
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { videoInfoProcessor.onNext(it) }
                        .storeToComposite(onResumeViewSubscription)
            }
        }

        setUpActions()
        view?.setVisiblePreview(needShowPreview)

        with(media) {
            if (this?.isResource == true) {
                // If the load has not finished, setup waits for the first value. That subscription
                // is stored in onStartViewSubscription.
                withVideoInfo { setUpPlayer(Uri.parse(it.filePath)) }
            } else {
                this?.uri?.let { setUpPlayer(it) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        view?.hidePlaybackControls()
        setNeedShowPreview(true)

    }

    private fun setUpPlayer(uri: Uri) {
        view?.preparePlayer(uri)
        // The seek uses getPosition. For example, a video paused at 5000 ms seeks to 5000, and a
        // stopped one seeks to 0.
        view?.seek(getPosition())

        // Playback restarts if it was already playing before the view was rebuilt, or if autoplay
        // was requested.
        if (playerState == State.STATE_PLAYING || playOnCreate) {
            playOnCreate = false
            view?.play()
        }
    }

    override fun showSettings() {
        // If the view has no activity, nothing is shown.
        view?.run { systemSettingsNavigator.showApplicationSettings(lifecycleActivity ?: return) }
    }

    override fun clickOnStartPlayAction() {
        //Не начинаем просмотр видео, пока не проверили есть ли доступ к диску
        if (media?.isResource != true || videoInfoProcessor.hasValue()) {
            view?.seek(getPosition())
            view?.play()
        }
    }

    override fun clickPlayPause() {
        // A finished video is replayed from the start rather than toggled.
        if (playerState == State.STATE_PLAY_ENDED) {
            view?.replay()
        } else {
            view?.playPause()
        }
    }

    override fun switchPlaybackControlsState() {
        playbackControlsVisible = !playbackControlsVisible
        setUpActions()
    }

    override fun setVisiblePlaybackControlsFromParent(visible: Boolean) {
        playbackControlsVisible = visible
        setUpActions()
    }

    private fun setUpActions() {
        if (playbackControlsVisible) {
            view?.showPlaybackControls()
        } else {
            view?.hidePlaybackControls()
        }
    }

    /**
     * Example: paused with currentPosition 12000, this returns 12000. After STATE_PLAY_ENDED it
     * returns 0, so playback starts over.
     */
    private fun getPosition(): Long = when (playerState) {
        State.STATE_PLAYING -> playingMeta.currentPosition
        State.STATE_PAUSE -> playingMeta.currentPosition
        State.STATE_PLAY_ENDED, State.STATE_STOP, null -> 0
    }

    /**
     * The snackbar appears only when write access is missing and the gallery-save preference,
     * which defaults to true, is on.
     */
    private fun checkPermissions() {
        if (permissionsManager.accessGranted()) {
            return
        }

        if (!prefUseCases.get(SAVE_PHOTO_MESSAGE_TO_GALLERY, true)) {
            return
        }

        view?.showSnackBar()
    }

    /**
     * A load error ends the stream with that error, for the caller to handle.
     * lastElement passes on only the final update, so the processor gets one value per load.
     */
    private fun loadResourceVideo(id: Long, forbidExternalSave: Boolean): Maybe<FileInfo> {
        // The access grant is read at call time, so the loader sees the permission state at the
        // moment the load starts.
        return resourceLoader.getVideo(id, permissionsManager.accessGranted(), forbidExternalSave)
            .observeOn(UIScheduler.uiThread())
            .doOnNext {
                view?.apply {
                    // For example, 40 shows the progress bar at 40, while 100 or more hides it.
                    setVisibleProgress(it.downloadedPercent < 100)
                    if (it.downloadedPercent < 100) {
                        setProgress(it.downloadedPercent)
                    }
                }
            }
            .lastElement()
    }

    private fun withVideoInfo(block: (videoInfo: FileInfo) -> Unit) {
        // A cached value runs block at once on the caller's thread. Otherwise only the next
        // emitted value is taken, delivered on the UI thread.
        if (videoInfoProcessor.hasValue()) {
            videoInfoProcessor.value?.let(block)
        } else {
            videoInfoProcessor
                .observeOn(UIScheduler.uiThread())
                .take(1)
                .subscribe { block(it) }
                .storeToComposite(onStartViewSubscription)
        }
    }
}
