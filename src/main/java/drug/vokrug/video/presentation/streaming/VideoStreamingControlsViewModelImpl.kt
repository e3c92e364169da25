/*
 * Drives the streamer's controls screen. It keeps LiveData and Rx processors that the view
 * observes for visibility, counters, dialogs, tips and the stream-state stub, and it turns view
 * clicks into ControlsInternalEvents on internalEventsProcessor for other listeners. Before a
 * stream, setPreviewStarted shows the start area. runCounter then starts the countdown,
 * setStreamStarted ends it and starts onboarding tooltips, and prepareViewsForStartedStream swaps
 * in the streaming controls. handleStreamUpdates and handleModeratorsUpdates subscribe to
 * per-stream counters, likes, bans and moderators once a stream id is known. Subscriptions are
 * kept in compositeDisposable, except the tooltip one in streamDisposable, which hideToolTip
 * clears on cancel, close or PiP; onCleared clears both.
 */
package drug.vokrug.video.presentation.streaming

import android.media.AudioManager
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import drug.vokrug.AnimationData
import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.UIScheduler
import drug.vokrug.VisibilityAnimationData
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.data.StreamOnboardingTipItemConfig
import drug.vokrug.video.domain.IStreamOnboardingUseCases
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.views.StreamStatesView
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamUserModer
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.ToolTipItemViewState
import drug.vokrug.videostreams.getFirstStreamerId
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Most LiveData here is set with value, which LiveData allows only on the main thread, while some
 * is set with postValue. That posts asynchronously, so reading value right after a postValue still
 * returns the old value.
 */
class VideoStreamingControlsViewModelImpl @Inject constructor(
    private val textUseCases: ITextUseCases,
    private val streamsUseCases: IVideoStreamUseCases,
    internal val conversationUseCases: IConversationUseCases,
    private val resourcesProvider: IResourcesProvider,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val streamOnboardingUseCases: IStreamOnboardingUseCases,
    private val commonNavigator: ICommonNavigator,
    private val audioUseCases: IAudioUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    richTextInteractor: IRichTextInteractor,
    configUseCases: IConfigUseCases,
    private val prefUseCases: IPrefsUseCases,
    private val userUseCases: IUserUseCases,
    friendsUseCases: IFriendsUseCases
) : ViewModel(), IVideoStreamingControlsViewModel {

    /**
     * INCREASED_SCALE_SCORE is the scale applied to intermediate frames of the score count-up. The
     * tip count and pref key limit how many times the viewers-counter moderators tip is shown
     * across sessions.
     */
    companion object {
        const val TAG = "CONTROLS_VM"

        private const val INCREASED_SCALE_SCORE = 1.1f
        private const val SHOW_MODERATORS_TIP_COUNT = 2
        private const val SHOW_MODERATORS_TIP_PREF_KEY = "show_moderators_tip_on_ban_viewer_counter"
    }

    /**
     * Set once by prepareViewsForStartedStream and never reset, so START_TIMER is emitted at most
     * once per ViewModel. The flag also selects the statistics source in onSwitchCameraClicked.
     */
    private var streamStarted = false
    /**
     * Last viewer count from handleStreamUpdates. A public share uses it as the viewers request
     * limit.
     */
    private var viewersCount: Long = 0

    /**
     * The init block reacts only to the cancel, close, post-streaming and PiP events (to hide
     * tooltips). The remaining values are consumed only through streamInternalEventsFlow.
     */
    enum class ControlsInternalEvents {
        DEFAULT, ON_START_CLICKED, ON_CLOSE_CLICKED, ON_CANCEL_START_CLICKED,
        ON_PERMISSION_CLICKED, ON_ENTER_IN_PIP_CLICKED, START_TIMER, CLOSE, SHOW_POST_STREAMING
    }

    /**
     * A PublishProcessor keeps no history, so events emitted before a listener subscribes are lost
     * to that listener.
     */
    val internalEventsProcessor: PublishProcessor<ControlsInternalEvents> = PublishProcessor.create()
    var pipAvailable: Boolean = true

    override fun isPipAvailable() = pipAvailable

    internal val compositeDisposable = CompositeDisposable()
    private val streamDisposable = CompositeDisposable()

    /**
     * Read once at construction. Both switch-camera visibilities below are derived from it and are
     * never recomputed.
     */
    private var numberOfCameras = android.hardware.Camera.getNumberOfCameras()

    /**
     * When no VIDEO_STREAM JSON config is available, a default StreamingConfig is used, so config
     * is never null.
     */
    internal val config = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    /**
     * Carries the (stream id, user id) pair from setStreamStarted to streamStartedFlow.
     */
    private val streamStartedProcessor: PublishProcessor<Pair<Long, Long>> = PublishProcessor.create()
    /**
     * Each runCounter call emits here. The subscriber in init shows the countdown and may show the
     * low-volume notice.
     */
    private val counterProcessor: PublishProcessor<Unit> = PublishProcessor.create()

    internal var shareStatSource = "on_start"

    /**
     * Texts and the stub user info are resolved once when the ViewModel is built. Later locale or
     * profile changes do not reach them.
     */
    override val streamingRulesText = L10n.localize("streaming_rules")
    override val streamStartsInLabelText = richTextInteractor.build(L10n.localize("stream_starts_in"), IRichTextInteractor.BuildType.TAGS) ?: SpannableString("")
    override val publicStreamingStartButtonText = L10n.localize("streaming_start")
    override val privateStreamingStartButtonText = L10n.localize("stream_is_private")
    override val streamingStateStubUserInfo: Pair<Long, String> = userUseCases.getSharedCurrentUser().let { it.photoId to it.nick }
    override val isStreamPrivateChecked = MutableLiveData<Boolean>().apply { value = false }
    override val likesText = MutableLiveData<String>().apply { value = textUseCases.getCountText(0L) }
    override val viewersText = MutableLiveData<String>().apply { value = textUseCases.getCountText(0L) }
    override val voteUpCountText = MutableLiveData<String>().apply { value = textUseCases.getCountText(0L) }
    override val superLikesCountText = MutableLiveData<String>().apply { value = textUseCases.getCountText(0L) }
    override val activeModersCountText = MutableLiveData<String>().apply { value = textUseCases.getCountText(0L) }
    override var activeModersIndicatorVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
    /**
     * Starts hidden, with a short fade-out already attached, while the other animated areas start
     * hidden with no transition.
     */
    override val startStreamAreaVisibility = MutableLiveData<AnimationData>().apply { value = getFadeAnimationData(false, true, resourcesProvider.getNumber<Int>(R.integer.animation_duration_short).toLong()) }
    override val switchCameraButtonVisibility = MutableLiveData<Int>().apply { value = if (numberOfCameras > 1) View.VISIBLE else View.GONE }
    override val switchCameraStartButtonVisibility = if (numberOfCameras > 1) View.VISIBLE else View.GONE
    override val publicStreamStartButtonVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }
    override val privateStreamStartButtonVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
    /**
     * Computed once: the current user needs more than one friend (at least two) for a private
     * stream. onPrivateClicked shows a toast otherwise.
     */
    private val privateStreamAvailable = friendsUseCases.friendsCount() > 1
    override fun isPrivateStreamAvailable() = privateStreamAvailable
    override val privateButtonVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    override val likesAnimationVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
    override val animateLikes = MutableLiveData<Int>().apply { value = 0 }
    override val chatVisibility = MutableLiveData<AnimationData>().apply { value = getFadeAnimationData(false, false) }
    override val scoreVisibility = MutableLiveData<AnimationData>().apply { value = getSlideAnimationData(false, Gravity.START, false) }
    override val headerVisibility = MutableLiveData<AnimationData>().apply { value = getSlideAnimationData(false, Gravity.START, false) }
    override val closeButtonVisibility = MutableLiveData<AnimationData>().apply { value = getSlideAnimationData(false, Gravity.END, false) }
    override val actionsVisibility = MutableLiveData<AnimationData>().apply { value = getSlideAnimationData(false, Gravity.BOTTOM, false) }
    override val paidRatingVisibility = MutableLiveData<AnimationData>().apply { value = getFadeAnimationData(false, false) }
    override val paidsVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
    override val diamondPaidsVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
    override val privateStreamIconVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    override val shareButtonVisibility = MutableLiveData<Int>().apply { value = View.GONE }

    /**
     * A BehaviorProcessor replays its latest state, so the LiveData built from it always gives a
     * new observer the current stub state, starting with DEFAULT.
     */
    private val streamStatesViewStubPublisher = BehaviorProcessor.createDefault(StreamStatesView.StreamStates.DEFAULT)
    override val streamStatesViewStub = LiveDataReactiveStreams.fromPublisher(streamStatesViewStubPublisher)

    override val useFrontCamera = MutableLiveData<Boolean>().apply { value = true }

    override val showErrorDialogFlow: PublishProcessor<String> = PublishProcessor.create()
    override val showFatalErrorDialogFlow: PublishProcessor<String> = PublishProcessor.create()
    override val showCloseBottomSheetFlow: PublishProcessor<String> = PublishProcessor.create()
    override val shareStreamFlow: PublishProcessor<Pair<List<ExtendedUser>, Int>> = PublishProcessor.create()

    override val showViewersFlow: PublishProcessor<IVideoStreamingControlsViewModel.ShowViewersData> = PublishProcessor.create()
    override val showScoreTip: PublishProcessor<String> = PublishProcessor.create()
    override val showModeratorsTip: PublishProcessor<String> = PublishProcessor.create()
    override val showViewersCounterTip: PublishProcessor<Pair<String, String>> = PublishProcessor.create()

    override val currentUser = userUseCases.getSharedCurrentUser()
    /**
     * Tooltips currently shown by setStreamStarted. They are kept so they can be emitted again
     * with visible = false when hidden.
     */
    private val showedTips = mutableListOf<ToolTipItemViewState>()
    /**
     * Also a source of both combineLatest chains in the handle*Updates methods. Those chains emit
     * nothing until some countdown state has been pushed here.
     */
    private val countdownTimerViewStatePublisher: PublishProcessor<IVideoStreamingControlsViewModel.CountdownTimerViewState> = PublishProcessor.create()
    private val lowVolumeNoticeViewStatePublisher: PublishProcessor<IVideoStreamingControlsViewModel.LowVolumeNoticeViewState> = PublishProcessor.create()

    init {
        // On cancel, the countdown and low-volume notice are reset and tooltips hidden. Close,
        // post-streaming and PiP only hide tooltips.
        internalEventsProcessor
            .subscribeOn(Schedulers.io())
            .subscribe({
                when (it) {
                    ControlsInternalEvents.ON_CANCEL_START_CLICKED -> {
                        countdownTimerViewStatePublisher.onNext(IVideoStreamingControlsViewModel.CountdownTimerViewState(View.INVISIBLE, false))
                        lowVolumeNoticeViewStatePublisher.onNext(IVideoStreamingControlsViewModel.LowVolumeNoticeViewState(false))
                        hideToolTip()
                    }
                    ControlsInternalEvents.ON_CLOSE_CLICKED,
                    ControlsInternalEvents.CLOSE,
                    ControlsInternalEvents.SHOW_POST_STREAMING,
                    ControlsInternalEvents.ON_ENTER_IN_PIP_CLICKED -> {
                        hideToolTip()
                    }
                    else -> {}
                }
            }, { handleThrowable(it) })
            .storeToComposite(compositeDisposable)

        // A countdown state with startTimer = true marks the countdown phase. Both moderator-tip
        // chains check it and suppress their tips while it is running.
        counterProcessor.subscribe({
            countdownTimerViewStatePublisher.onNext(IVideoStreamingControlsViewModel.CountdownTimerViewState(View.VISIBLE, true))

            if (isLowVolume()) {
                UnifyStatistics.clientShowLowVolumeLevelNotice()
                lowVolumeNoticeViewStatePublisher.onNext(IVideoStreamingControlsViewModel.LowVolumeNoticeViewState(true))
            }
        }, { handleThrowable(it) }).storeToComposite(compositeDisposable)

        UnifyStatistics.clientScreenStreamStart()
    }

    /**
     * Compares the music stream volume with a fraction of its maximum. For example, with a max of
     * 15 and a lowVolumeLevel of 0.3, the threshold is 4.5, so volume 4 counts as low and 5 does
     * not.
     */
    private fun isLowVolume() =
        audioUseCases.getCurrentAudioVolumeLevel(AudioManager.STREAM_MUSIC) < audioUseCases.getMaxAudioVolumeLevel(AudioManager.STREAM_MUSIC) * config.ttsConfig.lowVolumeLevel

    override fun showCloseBS(title: String) {
        showCloseBottomSheetFlow.onNext(title)
    }

    override fun onConfirmClose() {
        internalEventsProcessor.onNext(ControlsInternalEvents.SHOW_POST_STREAMING)
    }

    override fun closeWithoutResults() {
        internalEventsProcessor.onNext(ControlsInternalEvents.CLOSE)
    }

    /**
     * Preview state: the start area is shown, the private toggle follows
     * config.allowPrivateStreams, the streaming controls are hidden, and the stub reports a
     * connection.
     */
    override fun setPreviewStarted(needAnimation: Boolean) {
        showStartStreamArea(needAnimation)
        privateButtonVisibility.value = if (config.allowPrivateStreams) View.VISIBLE else View.GONE
        setVisibilityToStreamingControls(View.GONE, needAnimation)
        streamStatesViewStubPublisher.onNext(StreamStatesView.StreamStates.CONNECTED_TO_STREAM)
    }

    override fun setLostConnection() {
        streamStatesViewStubPublisher.onNext(StreamStatesView.StreamStates.RECONNECTING_TO_STREAM)
    }

    override fun showError(error: String) {
        showErrorDialogFlow.onNext(error)
    }

    override fun hideLowVolumeNotice() {
        lowVolumeNoticeViewStatePublisher.onNext(IVideoStreamingControlsViewModel.LowVolumeNoticeViewState(false))
    }

    override fun showFatalError(error: String) {
        showFatalErrorDialogFlow.onNext(error)
    }

    override fun setRestoreConnection() {
        streamStatesViewStubPublisher.onNext(StreamStatesView.StreamStates.CONNECTED_TO_STREAM)
    }

    /**
     * Streaming state: the start area is hidden and the controls are shown. START_TIMER is emitted
     * only on the first call, since streamStarted stays true afterwards.
     */
    override fun prepareViewsForStartedStream(needAnimation: Boolean) {
        hideStartStreamArea(needAnimation)
        setVisibilityToStreamingControls(View.VISIBLE, needAnimation)

        if (!streamStarted) {
            internalEventsProcessor.onNext(ControlsInternalEvents.START_TIMER)
            streamStarted = true
        }

        streamStatesViewStubPublisher.onNext(StreamStatesView.StreamStates.CONNECTED_TO_STREAM)
    }

    /**
     * Called to start the countdown. The work happens in the counterProcessor subscriber set up in
     * init.
     */
    fun runCounter() {
        counterProcessor.onNext(Unit)
    }

    override val streamStartedFlow: Flowable<Pair<Long, Long>> get() = streamStartedProcessor

    /**
     * Ends the countdown phase (hides the timer and the low-volume notice), switches the stub to
     * STARTING_STREAM, and publishes the stream and user ids before the tooltips start.
     */
    override fun setStreamStarted(streamAndUser: Pair<Long, Long>) {
        countdownTimerViewStatePublisher.onNext(IVideoStreamingControlsViewModel.CountdownTimerViewState(View.INVISIBLE, false))
        lowVolumeNoticeViewStatePublisher.onNext(IVideoStreamingControlsViewModel.LowVolumeNoticeViewState(false))
        streamStatesViewStubPublisher.onNext(StreamStatesView.StreamStates.STARTING_STREAM)
        streamStartedProcessor.onNext(streamAndUser)

        // Only tooltip-type tip configs are used. distinctUntilChanged skips re-emissions of an
        // equal list. The subscription is kept in streamDisposable so that hideToolTip can stop
        // it.
        streamOnboardingUseCases.getTipsFlow()
            .filterList(StreamOnboardingTipItemConfig::isToolTip)
            .distinctUntilChanged()
            .subscribe({ list ->

                val toHide = showedTips.filter { prevTips -> list.none { it.getAnchorId() == prevTips.anchorViewId } }
                // A tooltip that was shown earlier but is absent from the new list is hidden by
                // re-emitting it with visible = false.
                showedTips.removeAll(toHide)
                toHide.forEach {
                    onboardingTipsProcessor.onNext(it.copy(visible = false))
                }

                list.forEach {
                    val anchorViewId = it.getAnchorId()
                    // With the RUBLES score type the main title and description are used. Any
                    // other type prefers the alternate texts and falls back to the main ones when
                    // they are null.
                    val title = when (streamRatingUseCases.getRatingScoreType()) {
                        RatingScore.RUBLES -> it.title
                        else -> it.alterTitle ?: it.title
                    }
                    val text = when (streamRatingUseCases.getRatingScoreType()) {
                        RatingScore.RUBLES -> it.description
                        else -> it.alterDescription ?: it.description
                    }
                    // Tips whose description has no anchor mapping in getAnchorId are skipped
                    // entirely. They are neither marked as shown nor emitted.
                    if (anchorViewId != null) {
                        // The description key serves as the tip's id in the onboarding store.
                        streamOnboardingUseCases.markAsShow(it.description)
                        ToolTipItemViewState(
                            anchorViewId,
                            L10n.localize(title),
                            L10n.localize(text),
                            true
                        ).run {
                            onboardingTipsProcessor.onNext(this)
                            showedTips.add(this)
                        }
                    }
                }
            }, { handleThrowable(it) }).storeToComposite(streamDisposable)
    }

    /**
     * Maps a tip's description key to the view it points at. Any unknown key gives null, which
     * setStreamSarted treats as "do not show".
     */
    private fun StreamOnboardingTipItemConfig.getAnchorId(): Int? = when (description) {
        "stream_onboarding_tooltip_event_counter_description" -> R.id.voteUp
        "stream_onboarding_tooltip_viewers_counter_moderators_description" -> R.id.viewers_container
        "stream_onboarding_tooltip_get_rubles_description" -> R.id.score_container
        "stream_onboarding_tooltip_your_fans_description" -> R.id.rating
        else -> null
    }

    /**
     * Clearing streamDisposable stops the tooltip subscription from setStreamStarted, then every
     * tracked tooltip is re-emitted as hidden.
     */
    private fun hideToolTip() {
        streamDisposable.clear()

        showedTips.forEach {
            onboardingTipsProcessor.onNext(it.copy(visible = false))
        }
    }

    /**
     * Unlike setVisibilityToStreamingControls, which fades, this hides the header, close button,
     * actions, rating and score with slide transitions in the given directions. Chat is faded out.
     */
    override fun hideAllControls(needAnimation: Boolean) {
        hideToolTip()
        hideStartStreamArea(needAnimation)
        likesAnimationVisibility.value = View.GONE
        paidsVisibility.value = View.GONE
        diamondPaidsVisibility.value = View.GONE
        headerVisibility.postValue(getSlideAnimationData(false, Gravity.START, needAnimation))
        closeButtonVisibility.postValue(getSlideAnimationData(false, Gravity.END, needAnimation))
        actionsVisibility.postValue(getSlideAnimationData(false, Gravity.BOTTOM, needAnimation))
        chatVisibility.postValue(getFadeAnimationData(false, needAnimation))
        paidRatingVisibility.postValue(getSlideAnimationData(false, Gravity.END, needAnimation))
        scoreVisibility.postValue(getSlideAnimationData(false, Gravity.START, needAnimation))
    }

    override fun hideStartStreamArea(needAnimation: Boolean) {
        setStreamArea(false, needAnimation)
    }

    override fun showStartStreamArea(needAnimation: Boolean) {
        setStreamArea(true, needAnimation)
    }

    /**
     * Uses the short animation duration resource instead of the 500 ms default of
     * getFadeAnimationData.
     */
    private fun setStreamArea(visible: Boolean, needAnimation: Boolean) {
        startStreamAreaVisibility.postValue(getFadeAnimationData(visible = visible, needAnimation = needAnimation, animDuration = resourcesProvider.getNumber<Int>(R.integer.animation_duration_short).toLong()))
    }

    /**
     * The viewers are first added to the private stream, then one invitation is sent per user id.
     * zip pairs each id with an interval tick, so with a 500 ms interval, three users are invited
     * at 500, 1000 and 1500 ms. Nothing is sent if no streaming info arrives.
     */
    override fun sharePrivateStream(listUsersId: List<Long>) {
        withStreamingInfo { streamingInfo ->
            streamsUseCases.manageStreamingAddViewers(listUsersId)
            // invitations are sent one by one with a fixed delay between them
            Flowable.zip(
                Flowable.fromIterable(listUsersId),
                Flowable.interval(resourcesProvider.getNumber<Int>(R.integer.send_invitation_interval).toLong(), TimeUnit.MILLISECONDS), { userIdL: Long, _: Long -> userIdL })
                .subscribe({ userId ->
                    SharePrivateStreamAction(this, streamingInfo)(userId)
                }, { handleThrowable(it) })
                .storeToComposite(compositeDisposable)
        }
    }

    override fun showWaitPermissions() {
        streamStatesViewStubPublisher.onNext(StreamStatesView.StreamStates.WAIT_PERMISSIONS)
    }

    override fun onEnterInPipClicked() {
        internalEventsProcessor.onNext(ControlsInternalEvents.ON_ENTER_IN_PIP_CLICKED)
    }

    /**
     * Loads the stream and its paid rating, treating a missing rating as an empty list. It then
     * emits the stream id, first streamer, first rating entry with a gift and first entry without
     * one; the last two are null if there is none. Errors are logged and produce no emission.
     */
    private fun showViewersBottomSheet() {
        withStreamingInfo { streamingInfo ->
            streamsUseCases.getStreamInfoMaybe(streamingInfo.streamId)
                .flatMap { stream ->
                    streamsUseCases.getStreamPaidRatingListMaybe(stream.id)
                        .switchIfEmpty(Maybe.just(listOf()))
                        .map { stream to it }
                }.doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { (streamInfo, paidRating) ->
                    showViewersFlow.onNext(IVideoStreamingControlsViewModel.ShowViewersData(
                        streamingInfo.streamId, streamInfo.getFirstStreamerId(),
                        paidRating.find { it.giftId != null }?.userId, paidRating.find { it.giftId == null }?.userId))
                }
                .storeToComposite(compositeDisposable)
        }
    }

    /**
     * The statistics label reflects the privacy toggle at the moment of the tap, with null counted
     * as public.
     */
    override fun onStartStreamClicked() {
        UnifyStatistics.clientTapStartStream(
            if (isStreamPrivateChecked.value == true) {
                "private"
            } else {
                "public"
            }
        )
        internalEventsProcessor.onNext(ControlsInternalEvents.ON_START_CLICKED)
    }

    override fun onCloseClicked() {
        internalEventsProcessor.onNext(ControlsInternalEvents.ON_CLOSE_CLICKED)
    }

    override fun onCancelStreamStartClicked() {
        internalEventsProcessor.onNext(ControlsInternalEvents.ON_CANCEL_START_CLICKED)
    }

    override fun onPermissionsClicked() {
        internalEventsProcessor.onNext(ControlsInternalEvents.ON_PERMISSION_CLICKED)
    }

    /**
     * The statistics source depends on whether the stream has started. The camera flag is toggled,
     * with a null value counted as false, so it becomes true.
     */
    override fun onSwitchCameraClicked() {
        if (streamStarted) {
            Log.i("stream_test", "onSwitchCameraClicked after stream started")
            UnifyStatistics.clientTapStreamCameraChange("streaming")
        } else {
            Log.i("stream_test", "onSwitchCameraClicked before stream started")
            UnifyStatistics.clientTapStreamCameraChange("stream_start")
        }
        useFrontCamera.postValue(!(useFrontCamera.value ?: false))
    }

    /**
     * The statistics call reports the state being switched to, not the current one: a checked
     * (private) toggle reports "public".
     */
    override fun onPrivateClicked() {
        if (isPrivateStreamAvailable()) {
            UnifyStatistics.clientTapStreamPrivacyChange(
                if (isStreamPrivateChecked.value == true) {
                    "public"
                } else {
                    "private"
                }
            )
            isStreamPrivateChecked.postValue(!(isStreamPrivateChecked.value ?: false))
        } else {
            commonNavigator.showToast(L10n.localize("private_stream_is_not_available"))
        }
    }

    override fun onViewersClicked() {
        showViewersBottomSheet()
    }

    /**
     * Shares as private only when the toggle is checked. A null toggle counts as public.
     */
    override fun onShareClicked() {
        shareStream("on_stream_action", isStreamPrivateChecked.value ?: false)
    }

    /**
     * A private share asks for up to privateStreamViewersLimit viewers. A public one asks for the last
     * viewersCount from handleStreamUpdates, which is 0 before the first update. Only Success
     * results reach shareStreamFlow, through ShareStreamViewersAction (a public share's choice has no limit).
     */
    fun shareStream(@UnifyStatistics.ShareStreamSourceSource source: String, isPrivate: Boolean = true) {
        withStreamingInfo { streamingInfo ->
            shareStatSource = source

            val limit = if (isPrivate) config.privateStreamViewersLimit.toLong() else viewersCount
            streamsUseCases.getStreamViewers(streamingInfo.streamId, limit, null)
                .ofType(StreamViewersRequestResult.Success::class.java)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe(ShareStreamViewersAction(this, isPrivate))
                .storeToComposite(compositeDisposable)
        }
    }

    /**
     * Runs block on the UI thread with only the first StreamingInfo. If the flow errors, the error
     * is logged and block never runs; the same happens if the flow completes without an element.
     */
    private fun withStreamingInfo(block: (StreamingInfo) -> Unit) {
        streamsUseCases.getStreamingInfoFlow()
            .firstElement()
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { block(it) }
            .storeToComposite(compositeDisposable)
    }

    /**
     * Applies one visibility to the streaming overlay. The private-stream icon changes only while
     * the private toggle is checked; otherwise it keeps its previous value. The animated areas are
     * faded, with visible meaning VISIBLE and any other value meaning hidden.
     */
    private fun setVisibilityToStreamingControls(visibility: Int, needAnimation: Boolean) {
        likesAnimationVisibility.value = visibility
        paidsVisibility.value = visibility
        diamondPaidsVisibility.value = visibility
        shareButtonVisibility.value = visibility
        if (isStreamPrivateChecked.value == true) {
            privateStreamIconVisibility.value = visibility
        }
        headerVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
        actionsVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
        paidRatingVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
        chatVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
        scoreVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
    }

    /**
     * With animation, an AutoTransition is combined with a Slide from the given edge, running
     * together for the medium duration. Without animation, no transition is attached.
     */
    private fun getSlideAnimationData(visible: Boolean, gravity: Int, needAnimation: Boolean): AnimationData {
        val transition = if (needAnimation) {
            AutoTransition().apply {
                setOrdering(TransitionSet.ORDERING_TOGETHER)
                setDuration(resourcesProvider.getNumber<Int>(R.integer.animation_duration_medium).toLong())
                addTransition(Slide(gravity))
            }
        } else {
            null
        }
        return VisibilityAnimationData(visible, transition)
    }

    /**
     * Fade direction follows visible: IN when showing, OUT when hiding. The duration is 500 ms
     * unless a value is passed.
     */
    private fun getFadeAnimationData(visible: Boolean, needAnimation: Boolean, animDuration: Long = 500L): AnimationData {
        val transition: Transition? = if (needAnimation) {
            Fade(if (visible) Fade.IN else Fade.OUT).apply {
                setDuration(animDuration)
            }
        } else {
            null
        }
        return VisibilityAnimationData(visible, transition)
    }

    /**
     * clear disposes the current subscriptions but leaves the containers usable.
     */
    override fun onCleared() {
        streamDisposable.clear()
        compositeDisposable.clear()
    }

    override val streamInternalEventsFlow: Flowable<ControlsInternalEvents> get() = internalEventsProcessor

    override fun getHeaderLabelText(isPrivate: Boolean) =
        L10n.localize(if (isPrivate) "stream_is_private" else "stream_is_public")

    fun showErrorPipStub() {
        streamStatesViewStubPublisher.onNext(StreamStatesView.StreamStates.ERROR_IN_PIP)
    }

    override val countdownTimerViewStateFlow: Flowable<IVideoStreamingControlsViewModel.CountdownTimerViewState> get() = countdownTimerViewStatePublisher

    override val lowVolumeNoticeViewStateFlow: Flowable<IVideoStreamingControlsViewModel.LowVolumeNoticeViewState> get() = lowVolumeNoticeViewStatePublisher

    /**
     * The score icon follows the rating type, with the same RUBLES / other split as the score
     * texts and tips.
     */
    override fun scoreIconResId() = when (streamRatingUseCases.getRatingScoreType()) {
        RatingScore.RUBLES -> R.drawable.ic_withdrawal_rubles_colored
        else -> R.drawable.ic_streamer_point
    }

    /**
     * Each rating update is paired with the previous one by scan. The seed (0, 0) itself is
     * dropped by the filter, and so is any unchanged value, so the first update counts up from 0.
     * The first emission is the user's diamonds rate at normal scale, from startWith.
     */
    override val showScoreTextFlow: Flowable<IVideoStreamingControlsViewModel.ShowScoreViewState> get() =
        streamRatingUseCases.getCurrentUserWithdrawalRatingFlow()
            .scan(0 to 0L) { old, new -> old.second.toInt() to new }
            .filter { it.first != it.second.toInt() }
            .flatMap { (prevValue, newValue) ->
                val diff = newValue.toInt() - prevValue
                var interval = 0L
                val workFlow: Flowable<Int>
                val animDuration = resourcesProvider.getNumber<Int>(R.integer.animation_duration_medium).toLong()
                // a decreased score is shown at once, an increase is counted up step by step
                if (diff <= 0 || diff > animDuration) {
                    workFlow = Flowable.just(newValue.toInt())
                } else {
                    interval = if (diff != 0) animDuration / diff else 1
                    workFlow = Flowable.range(prevValue, diff + 1)
                }
                // The interval paces the frames. With a single value the zip emits once at time 0,
                // since the interval's first tick is immediate.
                Flowable.zip(workFlow, Flowable.interval(0, interval, TimeUnit.MILLISECONDS)
                ) { rate: Int, _: Long ->
                    val scale: Float
                    val shadowVisibility: Int
                    // Intermediate numbers are drawn enlarged with a shadow. Only the final value
                    // returns to scale 1 with the shadow gone.
                    if (rate == newValue.toInt()) {
                        scale = 1f
                        shadowVisibility = View.GONE
                    } else {
                        scale = INCREASED_SCALE_SCORE
                        shadowVisibility = View.VISIBLE
                    }
                    IVideoStreamingControlsViewModel.ShowScoreViewState(rate.toString(), scale, shadowVisibility)
                }
            }
            .startWith(IVideoStreamingControlsViewModel.ShowScoreViewState("${userUseCases.getUserDiamondsRate(currentUser.userId)}", 1f, View.GONE))

    /**
     * Plain text of each rating update, with no count-up animation.
     */
    override val scoreTextFlow: Flowable<String> get() = streamRatingUseCases.getCurrentUserWithdrawalRatingFlow()
        .map { it.toString() }

    override fun getSwitchCameraIconRes(isUseFrontCamera: Boolean) =
        if (isUseFrontCamera) R.drawable.ic_cam_switch_to_main else R.drawable.ic_cam_switch_to_front

    override fun getPrivateButtonIconRes(isStreamPrivate: Boolean) =
        if (isStreamPrivate) R.drawable.ic_stream_private else R.drawable.ic_unlock

    /**
     * Exactly one start button is visible: the private one when the stream is private, the public
     * one otherwise.
     */
    override fun changeStreamStartButton(isStreamPrivate: Boolean) {
        if (isStreamPrivate) {
            publicStreamStartButtonVisibility.postValue(View.INVISIBLE)
            privateStreamStartButtonVisibility.postValue(View.VISIBLE)
        } else {
            publicStreamStartButtonVisibility.postValue(View.VISIBLE)
            privateStreamStartButtonVisibility.postValue(View.INVISIBLE)
        }
    }

    override fun onStreamerScoreClicked() {
        showScoreTip.onNext(L10n.localize(
            when (streamRatingUseCases.getRatingScoreType()) {
                RatingScore.RUBLES -> "withdrawal_stream_rating_streamer_cash_tooltip"
                else -> "withdrawal_stream_rating_streamer_info"
            }))
    }

    /**
     * Property initializers run in declaration order, so this processor is assigned after the init
     * block. The code that emits to it runs from later method calls.
     */
    private val onboardingTipsProcessor: PublishProcessor<ToolTipItemViewState> = PublishProcessor.create()
    override val onboardingTipViewState: Flowable<ToolTipItemViewState> = onboardingTipsProcessor

    /**
     * Rebuilds the moderator list on every change of the moderators, the moderation flag, the
     * countdown state or the info messages. JOIN and LEAVE messages are applied in list order to
     * matching moderators, so a user's latest message decides whether they count as watching.
     */
    fun handleModeratorsUpdates(streamId: Long) {
        Flowable.combineLatest(
            moderatorsUseCases.getModeratorsListFlow(streamId),
            moderatorsUseCases.getUserModerationEnabledFlow(),
            countdownTimerViewStatePublisher,
            streamsUseCases.getInfoMessagesListFlow(streamId)
        ) { moderators: List<StreamUserModer>,
            userModeration: Boolean,
            countdownState: IVideoStreamingControlsViewModel.CountdownTimerViewState,
            events: List<StreamInfoMessage> ->
            val moderatorsList = moderators.toMutableList()
            events.filter { it.type == StreamInfoMessage.Type.JOIN || it.type == StreamInfoMessage.Type.LEAVE }
                .forEach { moderInfo ->
                    moderatorsList.find { streamUserModer ->
                        streamUserModer.user.userId == moderInfo.userId
                    }?.let { changedModer ->
                        moderatorsList.remove(changedModer)
                        // The changed moderator is moved to the end of the list, with watcher true
                        // for JOIN and false for LEAVE.
                        moderatorsList.add(changedModer.copy(watcher = moderInfo.type != StreamInfoMessage.Type.LEAVE))
                    }
                }
            return@combineLatest Triple(moderatorsList, userModeration, countdownState)
        }.observeOn(UIScheduler.uiThread())
            .subscribe({
                val (moderators, userModeration, countdownState) = it
                val moderWatchers = moderators.filter { streamUserModer ->
                    streamUserModer.watcher
                }.size
                // The badge counts only moderators currently marked as watching, while indicator
                // visibility depends on the list being non-empty.
                activeModersCountText.value = textUseCases.getCountText(moderWatchers.toLong())

                val visible = moderators.isNotEmpty() && userModeration

                activeModersIndicatorVisibility.value = if (visible) View.VISIBLE else View.INVISIBLE

                // The moderators tip is only offered outside the countdown. showModeratorTip
                // itself ensures it appears once.
                if (visible && !countdownState.startTimer) {
                    showModeratorTip()
                }

            }, { handleThrowable(it) }).storeToComposite(compositeDisposable)
    }

    /**
     * Shown once per onboarding store: after it is marked, checkIsShown blocks it from then on.
     */
    private fun showModeratorTip() {
        if (!streamOnboardingUseCases.checkIsShown("stream_onboarding_tooltip_moderators_counter_description")) {
            L10n.localize("stream_onboarding_tooltip_moderators_counter_description").let {
                showModeratorsTip.onNext(it)
                streamOnboardingUseCases.markAsShow("stream_onboarding_tooltip_moderators_counter_description")
            }
        }
    }

    /**
     * Subscribes to the stream's counters, its likes and the ban-driven tip. All three
     * subscriptions live in compositeDisposable until onCleared.
     */
    fun handleStreamUpdates(streamId: Long) {
        streamsUseCases.getStreamInfoFlow(streamId)
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                viewersCount = it.viewersCount
                // In a private stream the count is shown against the limit, for example "3/10"
                // with 3 viewers and a limit of 10.
                viewersText.value = textUseCases
                    .getCountText(it.viewersCount)
                    .let { text ->
                        if (isStreamPrivateChecked.value == true) "$text/${config.privateStreamViewersLimit}" else text
                    }
                voteUpCountText.value = textUseCases.getCountText(it.voteCoinsCount)
                superLikesCountText.value = textUseCases.getCountText(it.superLikeDiamondsCount)
            }, { handleThrowable(it) }).storeToComposite(compositeDisposable)

        streamsUseCases.getStreamLikesFlow(streamId)
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // The pair's second value drives the likes animation and the first is the total
                // shown as text.
                animateLikes.value = it.second
                likesText.value = textUseCases.getCountText(it.first)
            }, { handleThrowable(it) }).storeToComposite(compositeDisposable)

        // Emits only non-empty lists of BAN messages. The tip chain below therefore starts only
        // after at least one ban.
        val banListFlow = streamsUseCases.getInfoMessagesListFlow(streamId)
            .filterList { it.type == StreamInfoMessage.Type.BAN }
            .filter { it.isNotEmpty() }

        val modersCountFlow = moderatorsUseCases.getModeratorsListFlow(streamId)
            .map { it.size }

        Flowable.combineLatest(
            banListFlow,
            modersCountFlow,
            moderatorsUseCases.getUserModerationEnabledFlow(),
            countdownTimerViewStatePublisher
        ) { _, modersCount: Int,
            userModeration: Boolean,
            countdownState: IVideoStreamingControlsViewModel.CountdownTimerViewState ->
            return@combineLatest Triple(modersCount, userModeration, countdownState)
        }.subscribe({
            val (modersCount, userModeration, countdownStageState) = it
            val description = L10n.localize("stream_onboarding_tooltip_viewers_counter_moderators_description")
            val title = L10n.localize("stream_onboarding_tooltip_viewers_counter_moderators_description_title")
            val tipShowedCount = prefUseCases.get(SHOW_MODERATORS_TIP_PREF_KEY, 0)

            // The tip is shown only when moderation is enabled, no moderators are assigned and the
            // countdown is not running. The stored counter stops it after two showings; any later
            // emission from a source can show it again until that cap is reached.
            if (userModeration && tipShowedCount < SHOW_MODERATORS_TIP_COUNT && modersCount == 0 && !countdownStageState.startTimer) {
                showViewersCounterTip.onNext(title to description)
                prefUseCases.put(SHOW_MODERATORS_TIP_PREF_KEY, tipShowedCount + 1)
            }
        }, { handleThrowable(it) }).storeToComposite(compositeDisposable)
    }
}
