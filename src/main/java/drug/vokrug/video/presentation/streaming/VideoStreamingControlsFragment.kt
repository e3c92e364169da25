/*
 * Runs the streamer's on-screen controls during a live video stream. It binds the view model to
 * the layout, wires the clicks, and subscribes to the view model's Rx flows and LiveData to show
 * dialogs, tooltips, the countdown timer, score animations and navigation. Subscriptions made
 * while the view is created go into onCreateSubscription, and those made in onStart go into
 * onStartSubscription. Each stream-start emission swaps in the chat, paid, rating and TTS child
 * fragments. Tooltips are shown one at a time and tracked through a weak reference. The stream
 * timer is started and stopped by internal view model events, and it is also stopped in onDestroy.
 */
package drug.vokrug.video.presentation.streaming

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import drug.vokrug.ICommonNavigator
import drug.vokrug.ISelectNavigator
import drug.vokrug.ITimerUseCases
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeWithLogError
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.slide
import drug.vokrug.uikit.SlideDirection
import drug.vokrug.uikit.SlideType
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.databinding.VideoStreamingControlsFragmentLayoutBinding
import drug.vokrug.video.presentation.chat.StreamChatFragment
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment
import drug.vokrug.video.presentation.paid.VideoStreamPaidFragment
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment
import drug.vokrug.video.presentation.rating.BestFansRatingFragment
import drug.vokrug.video.presentation.views.LikesAnimationDrawable
import drug.vokrug.videostreams.IVideoStreamUseCases

import io.reactivex.Flowable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.Pair

import kotlinx.android.synthetic.main.video_streaming_controls_fragment_layout.*

class VideoStreamingControlsFragment : DaggerBaseFragment<IVideoStreamingControlsViewModel>() {

    // Holds the constants and the data-binding adapter used by the layout.
    companion object {

        /**
         * Debounce window in milliseconds for showErrorDialogFlow. Only the last error of a burst
         * is shown, once 2500 ms pass with no newer error. For example, errors at 0 ms and 1000 ms
         * show only the second one, at 3500 ms.
         */
        const val DIALOG_SHOW_TIME_FILTER = 2500L

        /**
         * Serves as the tag of the fatal-error confirm dialog. onPictureInPictureModeChanged looks
         * up the same tag to dismiss that dialog.
         */
        const val TAG = "VideoStreamingControlsFragment"

        /**
         * Called by data binding for the layout attribute animate_likes. If the view's drawable is
         * not a LikesAnimationDrawable, for example before onViewCreated installs one, the safe
         * cast yields null and nothing animates.
         */
        @JvmStatic
        @BindingAdapter("animate_likes")
        fun animateLikes(view: ImageView, toAnimate: Int): Unit? =
            (view.drawable as? LikesAnimationDrawable)?.animateN(toAnimate)

    }

    // All injected fields are lateinit, so reading one before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var streamingDialogsNavigator: IVideoStreamWeakDialogsNavigator
    @Inject
    lateinit var streamingNavigator: IVideoStreamNavigator
    @Inject
    lateinit var imageUseCases: IImageUseCases
    @Inject
    lateinit var streamUseCases: IVideoStreamUseCases
    @Inject
    lateinit var commandsProvider: INavigationCommandProvider
    @Inject
    lateinit var timerUseCases: ITimerUseCases
    @Inject
    lateinit var commonNavigator: ICommonNavigator
    @Inject
    lateinit var selectNavigator: ISelectNavigator

    // Guards the score scale animation so a new one does not start while one is still running. The
    // animation's end action resets it.
    private var scoreAnimStarted = false
    // Held weakly so the fragment does not keep a closed dialog alive. It is dismissed on a
    // picture-in-picture change only if it still shows as a dialog.
    private var weakCloseDialog = WeakReference<BottomSheetDialogFragment?>(null)
    // Weak reference to the tooltip currently shown, so showNextTooltip and hideCurrentToolTip can
    // close it without retaining it.
    private var weakCloseToolTip = WeakReference<ToolTip?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VideoStreamingControlsFragmentLayoutBinding>(inflater, R.layout.video_streaming_controls_fragment_layout, container, false)
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets LiveData expressions in the layout keep updating; without
        // it they would bind only once.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A swipe down on the root view asks the view model to enter picture-in-picture.
        root_gesture_aware.setupGestureHandlers(onSwipeDown = { viewModel.onEnterInPipClicked() })
        // The second argument of setCompoundDrawablesWithIntrinsicBounds is the top slot, so each
        // icon sits above its label.
        like.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_double_heart_white, 0, 0)
        voteUp.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_vote_up, 0, 0)
        superLikes.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_super_like, 0, 0)
        // Installs the drawable that animateLikes casts to; without it, animate_likes bindings do
        // nothing.
        likes_animation.setImageDrawable(LikesAnimationDrawable(resources))
        streaming_state.setImageProviders(streamUseCases.getStreamPicasso(), imageUseCases)
        // Puts the state view in streamer mode, as opposed to spectator mode.
        streaming_state.setSpectatorMode(false)
        val stubUserInfo = viewModel.streamingStateStubUserInfo
        // The stub pair's first and second values are passed to the state view in that order.
        streaming_state.setUserInfo(stubUserInfo.first, stubUserInfo.second)

        header.increaseMarginTopOnStatusHeight()
        back_wrapper.increaseMarginTopOnStatusHeight()
        rules_wrapper.increaseMarginTopOnStatusHeight()

        rating_icon.setImageResource(viewModel.scoreIconResId())

        share.setOnDebouncedClickListener {
            viewModel.onShareClicked()
        }
        // Forwards permission clicks from the state view to the view model. The disposable is kept
        // with the other view-creation subscriptions.
        streaming_state.onPermissionClickFlow.subscribeWithLogError { viewModel.onPermissionsClicked() }
            .also { onCreateSubscription.add(it) }

        // For each stream-start pair, binds the moderator button to that stream id and replaces
        // the child fragments. Using replace means a repeated emission swaps out the old fragments
        // instead of stacking new ones. commitNowAllowingStateLoss runs synchronously and does not
        // throw after the state is saved. The tags let onStart find the chat fragment; the TTS
        // fragment has no tag.
        viewModel.streamStartedFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { (streamId, streamerId) ->
                moderator_indicator.setOnClickListener {
                    streamingNavigator.showModerationInfoBottomSheet(parentFragmentManager, streamId)
                }
                childFragmentManager.beginTransaction()
                    .replace(R.id.chat_fragment, StreamChatFragment.create(streamId, streamerId), "StreamChatFragment")
                    .replace(R.id.paid, VideoStreamPaidFragment.create(streamId, true), "VideoStreamPaidFragment")
                    .replace(R.id.diamond_paid, VideoStreamDiamondPaidFragment.create(streamId, true), "VideoStreamDiamondPaidFragment")
                    .replace(R.id.rating, BestFansRatingFragment.create(streamId, true), "BestFansRatingFragment")
                    .replace(R.id.tts, VideoStreamTtsPaidFragment.create(streamId, true))
                    .commitNowAllowingStateLoss()
            }.also { onCreateSubscription.add(it) }

        viewModel.showErrorDialogFlow
            .debounce(DIALOG_SHOW_TIME_FILTER, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(
                {
                    // Shows the error text in an info UI with a localized "ok" button.
                    commonNavigator.showInfoUi(requireActivity(), L10n.localize("ok"), it)
                }
            ).also { onCreateSubscription.add(it) }

        // Shows the fatal error as a confirm dialog. Every outcome of that dialog, whether
        // success, error or completion, finishes the hosting activity. The inner subscription is
        // also stored with the view-creation disposables.
        viewModel.showFatalErrorDialogFlow
            .subscribeOn(UIScheduler.uiThread())
            .subscribeWithLogError(
                { errorText ->
                    commonNavigator
                        .showConfirmUi(requireFragmentManager(), TAG, L10n.localize("ok"), text = errorText)
                        .subscribe({ lifecycleActivity?.finish() }, { lifecycleActivity?.finish() }, { lifecycleActivity?.finish() })
                        .also { onCreateSubscription.add(it) }
                }
            ).also { onCreateSubscription.add(it) }

        if (!viewModel.isPrivateStreamAvailable()) {
            val disabledColor = ContextCompat.getColor(requireContext(), R.color.grey)
            // The MULTIPLY filter greys out the private-stream icon when private streams are not
            // available.
            change_private.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY)
        }

        header_avatar.showSmallUserAva(viewModel.currentUser, ShapeProvider.CIRCLE, false)

        rules.setOnClickListener {
            // INVISIBLE hides the countdown but keeps its layout space before the rules screen
            // opens.
            countdown_timer_wrapper.visibility = View.INVISIBLE
            streamingNavigator.showStreamRules(requireActivity())
        }

        viewModel.streamInternalEventsFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { event ->
                when (event) {
                    // START_TIMER starts the stream timer, and the three ending events below stop
                    // it. Any other event is ignored here.
                    VideoStreamingControlsViewModelImpl.ControlsInternalEvents.START_TIMER -> startTimer()
                    VideoStreamingControlsViewModelImpl.ControlsInternalEvents.CLOSE,
                    VideoStreamingControlsViewModelImpl.ControlsInternalEvents.SHOW_POST_STREAMING,
                    VideoStreamingControlsViewModelImpl.ControlsInternalEvents.ON_CANCEL_START_CLICKED -> stopTimer()
                    else -> {}
                }
            }.also { onCreateSubscription.add(it) }

        // Fills the two text lines of the low-volume notice with localized strings.
        with(low_volume_notice) {
            val firstLine = findViewById<TextView>(R.id.first_line)
            val secondLine = findViewById<TextView>(R.id.second_line)
            firstLine.text = L10n.localize("turn_up_the_volume")
            secondLine.text = L10n.localize("that_not_to_miss_text_to_speech")
        }
    }

    // Subscriptions made here are stored in onStartSubscription, separate from those made at view
    // creation.
    override fun onStart() {
        super.onStart()

        (childFragmentManager.findFragmentByTag("StreamChatFragment") as? StreamChatFragment)?.invalidateRecycler()

        viewModel.showCloseBottomSheetFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                // Passes whether picture-in-picture is available into the arguments of the close
                // sheet.
                val args = CloseStreamingBSArgs(viewModel.isPipAvailable())
                CloseStreamingBottomSheet.create(args).show(parentFragmentManager, CloseStreamingBottomSheet.TAG)
            }.also { onStartSubscription.add(it) }

        viewModel.lowVolumeNoticeViewStateFlow
            .startWith(IVideoStreamingControlsViewModel.LowVolumeNoticeViewState(false))
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                // The flow starts with a hidden state, so this early return skips the hide slide
                // for a notice that is already not visible. For example, the initial false state
                // with a hidden notice returns at once, while a true state always slides it in.
                if (low_volume_notice.visibility != View.VISIBLE && !it.isShow) return@subscribeWithLogError
                val direction = if (it.isShow) SlideDirection.TOP_IN else SlideDirection.TOP_OUT
                val type = if (it.isShow) SlideType.SHOW else SlideType.HIDE
                low_volume_notice.slide(direction, type)
            }.also { onStartSubscription.add(it) }

        // The initial state cancels the countdown animation and hides the wrapper each time the
        // fragment starts, until the view model emits.
        viewModel.countdownTimerViewStateFlow
            .startWith(IVideoStreamingControlsViewModel.CountdownTimerViewState(visibility = View.INVISIBLE, startTimer = false))
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                if (it.startTimer)
                    countdown_timer_anim.playAnimation()
                else
                    countdown_timer_anim.cancelAnimation()
                countdown_timer_wrapper.visibility = it.visibility
            }.also { onStartSubscription.add(it) }

        viewModel.shareStreamFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(VideoStreamingControlsFragmentOnStart8(this))
            .also { onStartSubscription.add(it) }

        // throttleFirst lets only the first request in each 600 ms window through. For example,
        // taps at 0, 300 and 700 ms open viewers at 0 and 700 ms.
        viewModel.showViewersFlow
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                streamingNavigator.showViewers(requireActivity(), it.streamId, it.streamerId, it.lastGiftUserId, it.lastSuperLikeUserId)
            }.also { onStartSubscription.add(it) }

        viewModel.showScoreTextFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                // Each value is destructured into the rating text, the target scale and the
                // visibility of the arrow shadow.
                val (text, scale, arrowsVisibility) = it
                rating_text.text = text
                shadow_rating_icon.visibility = arrowsVisibility
                // The scale animates only when it differs and no animation is running. A value
                // that arrives mid-animation still updates the text but not the scale.
                if (rating_layout.scaleX != scale && !scoreAnimStarted) {
                    scoreAnimStarted = true
                    rating_layout.animate()
                        .scaleX(scale)
                        .scaleY(scale)
                        .setDuration(150L).withEndAction { scoreAnimStarted = false }
                }
            }.also { onStartSubscription.add(it) }

        viewModel.showScoreTip
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { text ->
                showNextTooltip(score_container, ToolTip.ArrowPosition.TOP, text)
            }.also { onStartSubscription.add(it) }

        // The moderators tip is shown only after the stream timer has started
        Flowable.combineLatest(viewModel.showModeratorsTip, viewModel.streamInternalEventsFlow, ::Pair)
            .delay(3000L, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .filter { it.second == VideoStreamingControlsViewModelImpl.ControlsInternalEvents.START_TIMER }
            .subscribeWithLogError { (text, _) ->
                showNextTooltip(moderator_indicator, ToolTip.ArrowPosition.BOTTOM, text)
            }.also { onStartSubscription.add(it) }

        // The viewers counter tip carries both a title and a description.
        viewModel.showViewersCounterTip
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { (title, description) ->
                showNextTooltip(viewers_container, ToolTip.ArrowPosition.TOP, description, title)
            }.also { onStartSubscription.add(it) }

        commandsProvider.getCommandFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                // Only NavigationCommand.To commands are handled; any other kind of command is
                // ignored.
                if (it !is NavigationCommand.To) return@subscribeWithLogError

                when (it.directions.actionId) {
                    R.id.show_user -> {
                        val arguments = it.directions.arguments
                        // Reads the long values user_id and stream_id from the direction's
                        // arguments and passes "fans_list" as the source. Action ids other than
                        // the two handled here are ignored.
                        streamingNavigator.showUserInfo(
                            requireActivity(),
                            arguments.getLong("user_id"),
                            arguments.getLong("stream_id"),
                            "fans_list"
                        )
                    }
                    R.id.show_fans_for_streamer -> {
                        // Records the fan-list statistic, then navigates through the nested nav
                        // host found inside the root view.
                        UnifyStatistics.clientScreenFanList("current")
                        root_gesture_aware
                            .findViewById<View>(R.id.nav_host_fragment)
                            .findNavController()
                            .navigate(it.directions)
                    }
                }
            }.also { onStartSubscription.add(it) }

        viewModel.onboardingTipViewState
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                if (!it.visible)
                    // Hiding any onboarding step closes whichever tooltip is current.
                    return@subscribeWithLogError hideCurrentToolTip()

                // Maps the anchor view id to an arrow position. An unknown id gives null, and then
                // no tooltip is shown.
                val arrow =
                    when (it.anchorViewId) {
                        R.id.score_container -> ToolTip.ArrowPosition.TOP
                        R.id.rating -> ToolTip.ArrowPosition.RIGHT
                        R.id.voteUp -> ToolTip.ArrowPosition.BOTTOM
                        R.id.viewers_container -> ToolTip.ArrowPosition.TOP
                        else -> null
                    }
                arrow?.let { _ ->
                    showNextTooltip(view?.findViewById<View>(it.anchorViewId) as View, arrow, it.description, it.title)
                }
            }.also { onStartSubscription.add(it) }

        // Observed with this fragment as owner; the same camera icon goes to both switch buttons.
        viewModel.useFrontCamera.observe(this) {
            val iconRes = viewModel.getSwitchCameraIconRes(it)
            switch_camera.setImageResource(iconRes)
            btn_switch_camera.setImageResource(iconRes)
        }

        // A change to the private flag updates the icon, the start button and the header label
        // together.
        viewModel.isStreamPrivateChecked.observe(this) {
            val iconRes = viewModel.getPrivateButtonIconRes(it)
            change_private.setImageResource(iconRes)
            viewModel.changeStreamStartButton(it)
            header_label.text = viewModel.getHeaderLabelText(it)
        }

        // Looks up the viewers text view once, then keeps it updated from the LiveData.
        viewers_container.findViewById<TextView>(R.id.viewers_text).let { tv -> viewModel.viewersText.observe(this) { tv.text = it } }
    }

    // Closes the previous tooltip first, so only the newest one is tracked. A null or empty title
    // selects the description-only overload of ToolTip.show.
    private fun showNextTooltip(anchor: View, arrowPosition: ToolTip.ArrowPosition, description: String, title: String? = null) {
        hideCurrentToolTip()
        val tip = if (title.isNullOrEmpty())
            ToolTip.show(anchor, description, arrowPosition, true)
        else
            ToolTip.show(anchor, title, description, arrowPosition, true)
        weakCloseToolTip = WeakReference(tip)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips clearing when the synthetic view lookup returns null.
        streaming_state?.clear()
        stopTimer()
    }


    private fun hideCurrentToolTip() {
        // Closes the tooltip only while the weak reference still holds it.
        weakCloseToolTip.get()?.close()
    }

    private fun startTimer() {
        // Starts the timer, then subscribes to its flow. Each START_TIMER event adds one more
        // disposable to onCreateSubscription.
        timerUseCases.startTimer()
        timerUseCases.getTimerFlow()
            .subscribeWithLogError(VideoStreamingControlsFragmentStartTimer1(timer))
            .also { onCreateSubscription.add(it) }
    }

    private fun stopTimer() {
        // Only stops the timer; the timer-flow subscription stays in onCreateSubscription.
        timerUseCases.stopTimer()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // On any picture-in-picture change, dismisses the TAG dialog and every bottom sheet the
        // dialogs navigator manages in this fragment manager.
        fragmentManager?.let {
            val dialog = it.findFragmentByTag(TAG)
            (dialog as? AppCompatDialogFragment)?.dismiss()

            streamingDialogsNavigator.dismissAllBs(it)
        }
        weakCloseDialog.get()?.takeIf { it.showsDialog }?.dismiss()
        // Finally passes the new picture-in-picture state to the stream state view.
        streaming_state.inPipMode = isInPictureInPictureMode
    }
}
