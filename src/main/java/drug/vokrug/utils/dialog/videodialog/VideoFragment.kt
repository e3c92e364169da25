/*
 * Shows one video item, usually as a page inside a MediaGalleryDialog, by linking clicks on the
 * views to VideoFragmentPresenter and driving an IVideoPlayer. A new player is built on every
 * onResume and released on every onPause. Its state and meta streams are observed on the UI thread
 * and written into the presenter. The IContract.IView overrides are the view side: they start,
 * pause and seek the player, set icons and show progress, the preview and the playback controls. A
 * tap on send goes through confirmActionProcessor to the caller of getConfirmResult, and swiping
 * the gallery pauses playback.
 */
package drug.vokrug.utils.dialog.videodialog

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.snackbar.Snackbar

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.messaging.video.PlaybackControl
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.progressbar.CircleProgress
import drug.vokrug.uikit.widget.shape.ShapeProvider

import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

import java.text.DecimalFormat

import kotlin.math.max
import kotlin.math.min

class VideoFragment : DaggerBaseCleanFragment<IContract.IView, VideoFragmentPresenter>(), IContract.IView {

    /**
     * Read from the presenter, so it is null until a presenter is attached.
     */
    val media: IMediaCollectionProvider.Media?
        get() = presenter?.media

    /**
     * Replaced by a new VideoPlayer on each onResume and released in onPause; every player call
     * goes through a null-safe call.
     */
    private var player: IVideoPlayer? = null
    /**
     * A PublishProcessor does not replay, so taps made before getConfirmResult is subscribed are
     * lost.
     */
    private val confirmActionProcessor = PublishProcessor.create<Unit>()
    /**
     * Pads to at least two digits, so 5 prints as "05".
     */
    private val format = DecimalFormat("00")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.send).setOnClickListener {
            confirmActionProcessor.onNext(Unit)
        }
        requireView().findViewById<PlaybackControl>(R.id.playback_control).setListener(object : PlaybackControl.Listener {
            override fun positionChange(position: Float, fromManual: Boolean) {
                // A drag (manual change) pauses; its release resumes at the new position.
                val isPlaying = !fromManual
                player?.apply {
                    if (isPlaying) {
                        play()
                    } else {
                        pause()
                    }
                    // The control reports a fraction of the length, for example 0.25 of 120000 ms
                    // gives a seek to 30000 ms.
                    seekTo((position * duration).toLong())
                }
            }
        })
        requireView().findViewById<FrameLayout>(R.id.preview).setOnClickListener {
            presenter?.clickOnStartPlayAction()
        }
        requireView().findViewById<ImageView>(R.id.play_pause).setOnClickListener {
            presenter?.clickPlayPause()
        }
        // The parent must be null or a MediaGalleryDialog, because this cast throws for any other
        // fragment type.
        val parent: MediaGalleryDialog? = parentFragment as MediaGalleryDialog?
        parent?.getViewPager()?.addOnPageChangeListener(object :
            OptionalPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Pause while the gallery page is being swiped
                if (positionOffset != 0f) {
                    player?.pause()
                }
            }
        })
        // One tap toggles both the gallery's action bar state and the presenter's playback control
        // state, so the two stay in step.
        requireView().findViewById<TextureView>(R.id.video_surface_view).setOnClickListener {
            parent?.switchActionState()
            presenter?.switchPlaybackControlsState()
        }
    }

    override fun onResume() {
        super.onResume()
        // The player is created here and not in onViewCreated, so that it is rebuilt after each
        // onPause release.
        createPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Releases the player when the fragment leaves the foreground, and slides the controls
        // away so they start hidden on return.
        player?.release()
        hidePlaybackControls()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completing here ends the confirm stream for good, so a pending getConfirmResult()
        // completes empty.
        confirmActionProcessor.onComplete()
    }

    override fun playPause() {
        player?.playPause()
    }

    override fun play() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun replay() {
        player?.replay()
    }

    override fun seek(seekTo: Long) {
        player?.seekTo(seekTo)
    }

    override fun setVisibleSendButton(visible: Boolean) {
        setVisibility(requireView().findViewById<View>(R.id.send), visible)
    }

    override fun showSnackBar() {
        // The localized text is wrapped in a white font tag, and Html.fromHtml turns it into
        // styled text for the snackbar.
        val bar = Snackbar.make(requireView().findViewById<View>(R.id.video_surface_view), Html.fromHtml("<font color=\"#ffffff\">" + L10n.localize("video_need_permission") + "</font>"), Snackbar.LENGTH_LONG)
        bar.setAction(L10n.localize("video_need_permission_action"), { presenter?.showSettings() })
        bar.show()
    }

    override fun loadPreview(id: Long) {
        // A non-positive id means there is no preview; the image itself is fetched by the media
        // ref's id, not by this argument.
        if (id <= 0) return
        media?.ref?.let {
            view?.findViewById<ImageView>(R.id.preview_image)?.apply {
                showServerImage(ImageType.VIDEO_MESSAGE_PREVIEW.getRef(it.id), ShapeProvider.ORIGINAL)
            }
        }
    }

    override fun setProgress(percent: Int) {
        view?.findViewById<CircleProgress>(R.id.progress)?.setProgress(percent)
    }

    override fun setVisibleProgress(visible: Boolean) {
        view?.findViewById<CircleProgress>(R.id.progress)?.let { setVisibility(it, visible) }
    }

    /**
     * Outside a gallery the fragment always counts as current; inside one it is not current until
     * the presenter has media.
     */
    override fun isCurrent(): Boolean {
        if (parentFragment is MediaGalleryDialog) {
            val mediaItem = presenter?.media ?: return false
            return (parentFragment as MediaGalleryDialog).isCurrentMedia(mediaItem)
        }
        return true
    }

    override fun preparePlayer(uri: Uri) {
        context?.let { context ->
            player?.let {
                // The aspect ratio is read before prepare; -1f means unknown, and then the holder
                // keeps its current ratio.
                val aspectRatio = it.getAspectRatio(context, uri)
                if (aspectRatio != -1f) {
                    requireView().findViewById<AspectRatioFrameLayout>(R.id.player_holder).setAspectRatio(aspectRatio)
                }
            }
            player?.prepare(context, uri)
        }
    }

    override fun setVisiblePreview(visible: Boolean) {
        view?.findViewById<FrameLayout>(R.id.preview)?.let { setVisibility(it, visible) }
    }

    override fun setVideoPlayingIcon() {
        view?.findViewById<ImageView>(R.id.play_pause)?.setImageResource(R.drawable.ic_audio_pause)
    }

    override fun setVideoPausedIcon() {
        view?.findViewById<ImageView>(R.id.play_pause)?.setImageResource(R.drawable.ic_audio_play)
    }

    override fun setUpPlaybackControls(currentPosition: Long, duration: Long) {
        // Clamps the shown time to 0..duration, so a position of 130000 with a duration of 120000
        // shows "02:00".
        val fullTime = getDurationText(max(0L, min(currentPosition, duration)))
        view?.findViewById<TextView>(R.id.playback_time)?.text = fullTime
        // Skips a zero or negative duration, which includes C.TIME_UNSET, so the division below
        // never divides by zero.
        if (duration > 0) {
            view?.findViewById<PlaybackControl>(R.id.playback_control)
                ?.setCurrentPosition(currentPosition.toFloat() / duration.toFloat())
        }
        setUpDuration(duration)
    }

    override fun setVisiblePlaybackControlsFromParent(visible: Boolean) {
        presenter?.setVisiblePlaybackControlsFromParent(visible)
    }

    fun getConfirmResult(): Maybe<Boolean> {
        // Emits true for the first send tap only. It completes empty if the fragment is destroyed
        // before any tap.
        return confirmActionProcessor.firstElement().map { true }
    }

    private fun createPlayer() {
        player = VideoPlayer(requireContext()).apply {
            setVideoTextureView(requireView().findViewById<TextureView>(R.id.video_surface_view))
            // Both streams feed presenter properties on the UI thread, and errors go to
            // handleThrowable; the subscriptions are kept in onResumeSubscription.
            stateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    presenter?.playerState = it
                }, {
                    handleThrowable(it)
                }).storeToComposite(onResumeSubscription)
            playingMetaFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    presenter?.playingMeta = it
                }, {
                    handleThrowable(it)
                }).storeToComposite(onResumeSubscription)
        }
    }

    override fun hidePlaybackControls() {
        val playbackControls = requireView().findViewById<ConstraintLayout>(R.id.playback_controls)
        // Moves the panel down by its own height so it leaves its bounds; showPlaybackControls
        // animates it back to 0.
        playbackControls.animate().translationY(playbackControls.height.toFloat())
    }

    override fun showPlaybackControls() {
        requireView().findViewById<ConstraintLayout>(R.id.playback_controls).animate().translationY(0f)
    }

    private fun setUpDuration(duration: Long) {
        // C.TIME_UNSET means the length is not known yet, so the total label keeps its previous
        // text.
        if (duration != C.TIME_UNSET) {
            requireView().findViewById<TextView>(R.id.total_time).text = getDurationText(duration)
        }
    }

    private fun getDurationText(duration: Long): String {
        // For example 125000 ms gives min 2 and sec 5, printed as "02:05"; past 99 minutes the
        // minutes print with more than two digits.
        val min = (duration / 1000 / 60).toInt()
        val sec = duration / 1000 % 60
        return String.format("%s:%s", format.format(min), format.format(sec))
    }

    companion object {
        const val MEDIA: String = "media"
        const val PLAY_ON_CREATE = "PLAY_ON_CREATE"
        const val SHOW_ACTIONS_BUTTONS = "SHOW_ACTIONS_BUTTONS"

        /**
         * Packs the media and the three flags into the fragment arguments under the keys above
         * plus the literal "confirmation".
         */
        fun create(media: IMediaCollectionProvider.Media, confirmation: Boolean, showActions: Boolean, playOnCreate: Boolean): Fragment {
            return VideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MEDIA, media)
                    putBoolean("confirmation", confirmation)
                    putBoolean(SHOW_ACTIONS_BUTTONS, showActions)
                    putBoolean(PLAY_ON_CREATE, playOnCreate)
                }
            }
        }
    }

}
