/*
 * Forwards the controls and stream interfaces to the two injected view models by delegation and
 * joins them through Rx subscriptions opened in init. Those subscriptions carry stream states,
 * stream events, the controls' internal events and the streaming info that keeps currentStreamId.
 * Navigation leaves through three PublishProcessors exposed as flows. onCleared undoes the init
 * work: subscriptions, the controls' disposables, notifications and the stream view model.
 */
package drug.vokrug.video.presentation.streaming

import android.net.Uri
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.Optional
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsViewModelImpl.ControlsInternalEvents
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.isErrorState
import drug.vokrug.videostreams.isFatalErrorState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * The one view model of the streaming screen (activity and its fragments): the controls and the
 * stream view model joined, and the screen's navigation. It turns the stream's states and events
 * into what the controls show, the controls' clicks into the stream's steps, and the end of the
 * stream into the post-stream screen or the screen's close.
 */
class VideoStreamingSupervisorViewModelImpl @Inject constructor(
    private val controlsViewModel: VideoStreamingControlsViewModelImpl,
    private val videoStreamingViewModel: VideoStreamingViewModelImpl,
    private val streamsUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val notificationsUseCases: INotificationsUseCases,
    @Suppress("unused") private val deepLinkUseCases: IDeepLinkUseCases,
    configUseCases: IConfigUseCases
) : ViewModel(),
    IVideoStreamingControlsViewModel by controlsViewModel,
    IVideoStreamingViewModel by videoStreamingViewModel,
    IVideoStreamingNavigationViewModel {

    companion object {
        /** Seconds of the countdown before the stream starts. */
        const val COUNTDOWN_SECONDS = 3
    }

    /**
     * When getJson gives null, the defaults of StreamingConfig() apply. The config is read once,
     * at construction, so setPipIsAvailable never sees later changes.
     */
    private val config: StreamingConfig =
        configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()
    private val disposables = CompositeDisposable()
    /**
     * PublishProcessors keep no past values, so a post-stream, close or picture-in-picture signal
     * sent while nothing subscribes is lost.
     */
    private val showPostStreamingProcessor = PublishProcessor.create<Long>()
    private val closeProcessor = PublishProcessor.create<Optional<Uri>>()
    private val enterInPipProcessor = PublishProcessor.create<Unit>()
    /**
     * Stays 0 until the info flow gives a positive stream id; later non-positive ids leave the
     * last positive one in place.
     */
    private var currentStreamId = 0L

    override val showPostStreaming: Flowable<Long> = showPostStreamingProcessor
    override val closeWithDeepLink: Flowable<Optional<Uri>> = closeProcessor
    override val enterInPipFlow: Flowable<Unit> = enterInPipProcessor

    init {
        // These links are made before any subscription below, so the stream view model already has
        // the camera choice and the private-stream check when the first state arrives.
        videoStreamingViewModel.useFrontCamera = controlsViewModel.useFrontCamera
        // The checkbox is read at each call, not now, so its state at start time counts; a null
        // value counts as not private.
        videoStreamingViewModel.streamPrivateFun = { controlsViewModel.isStreamPrivateChecked.value == true }
        // Notifications stay off while this view model lives and are switched back on in
        // onCleared.
        notificationsUseCases.setEnableNotifications(false)

        streamsUseCases.getStreamStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe(::onStreamState, ::handleThrowable)
            .also { disposables.add(it) }
        streamsUseCases.getInternalEventFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe(::onStreamEvent, ::handleThrowable)
            .also { disposables.add(it) }
        controlsViewModel.internalEventsProcessor
            .observeOn(UIScheduler.uiThread())
            .subscribe(::onControlsEvent, ::handleThrowable)
            .also { disposables.add(it) }
        // The id stored here is what PREPARED_TO_STREAMING sends to the controls and what
        // SHOW_POST_STREAMING publishes.
        streamsUseCases.getStreamingInfoFlow()
            .subscribe({ if (it.streamId > 0) currentStreamId = it.streamId }, ::handleThrowable)
            .also { disposables.add(it) }
    }

    private fun onStreamState(state: StreamStates) {
        // Branches are tried top to bottom. The fatal check sits above the general error check, so
        // a state passing both gets the fatal display. States matching no branch are ignored.
        when {
            state == StreamStates.WAITING_PERMISSIONS -> {
                controlsViewModel.showWaitPermissions()
                videoStreamingViewModel.showPermissions()
            }
            state == StreamStates.PREVIEW_STARTED -> controlsViewModel.setPreviewStarted(true)
            // A canceled start puts the stream back into the preview state rather than leaving it
            // canceled.
            state == StreamStates.START_CANCELED ->
                streamsUseCases.setStreamState(StreamStates.PREVIEW_STARTED, "start canceled")
            state == StreamStates.COUNTER_TO_START -> {
                controlsViewModel.hideStartStreamArea(true)
                controlsViewModel.runCounter()
                // The controls run their visible counter while the stream view model is told to
                // prepare with the same count, COUNTDOWN_SECONDS, that is 3.
                videoStreamingViewModel.prepareStream(COUNTDOWN_SECONDS)
            }
            state == StreamStates.STREAM_STARTED -> controlsViewModel.prepareViewsForStartedStream(true)
            state == StreamStates.STREAM_FINISHED_BY_LIB -> controlsViewModel.onConfirmClose()
            state.isFatalErrorState() -> controlsViewModel.showFatalError(errorText(state))
            state.isErrorState() -> controlsViewModel.showError(errorText(state))
        }
    }

    /**
     * Only STREAM_ERROR_VIOLATION_LIB and STREAM_ERROR_RESTRICTION_SERVER get the violation text;
     * any other error state, fatal or not, gets the load-failure text.
     */
    private fun errorText(state: StreamStates) = L10n.localize(
        if (state == StreamStates.STREAM_ERROR_VIOLATION_LIB || state == StreamStates.STREAM_ERROR_RESTRICTION_SERVER)
            "streaming_error_violation_reason"
        else
            "streaming_error_load_stream"
    )

    private fun onStreamEvent(event: StreamingInternalEvents) {
        when (event) {
            StreamingInternalEvents.PREPARED_TO_STREAMING -> {
                // the counters listen before setStreamStarted publishes the countdown state they wait for
                controlsViewModel.handleStreamUpdates(currentStreamId)
                controlsViewModel.handleModeratorsUpdates(currentStreamId)
                // The start is reported as a pair of the stream id and the current user's id; if
                // no positive id has arrived yet, the pair carries 0.
                controlsViewModel.setStreamStarted(currentStreamId to userUseCases.currentUserId)
            }
            StreamingInternalEvents.CONNECTION_LOST -> controlsViewModel.setLostConnection()
            StreamingInternalEvents.CONNECTION_RESTORED -> controlsViewModel.setRestoreConnection()
            StreamingInternalEvents.PERMISSIONS_NOT_GRANTED -> controlsViewModel.showWaitPermissions()
            else -> {}
        }
    }

    private fun onControlsEvent(event: ControlsInternalEvents) {
        when (event) {
            ControlsInternalEvents.ON_START_CLICKED -> videoStreamingViewModel.startStream()
            ControlsInternalEvents.ON_CANCEL_START_CLICKED -> videoStreamingViewModel.onStopInStreamingFragment()
            ControlsInternalEvents.ON_PERMISSION_CLICKED -> videoStreamingViewModel.showPermissions()
            ControlsInternalEvents.ON_ENTER_IN_PIP_CLICKED -> enterInPipProcessor.onNext(Unit)
            // With no active stream the screen closes without results; otherwise a confirmation
            // sheet is shown first.
            ControlsInternalEvents.ON_CLOSE_CLICKED ->
                if (videoStreamingViewModel.getIsStreamNotActive()) controlsViewModel.closeWithoutResults()
                else controlsViewModel.showCloseBS(L10n.localize("close_stream_bs_title"))
            ControlsInternalEvents.SHOW_POST_STREAMING -> {
                // The id is copied before endStream runs, so the published id is the one held when
                // the event came in.
                val streamId = currentStreamId
                endStream("post streaming")
                controlsViewModel.hideAllControls(false)
                showPostStreamingProcessor.onNext(streamId)
            }
            ControlsInternalEvents.CLOSE -> {
                endStream("close")
                // An empty Optional means the screen closes with no deep link to follow.
                closeProcessor.onNext(Optional(null))
            }
            else -> {}
        }
    }

    private fun endStream(reason: String) {
        videoStreamingViewModel.stopStreaming(reason)
        videoStreamingViewModel.stopStream()
    }

    override fun onBackPressed() {
        controlsViewModel.onCloseClicked()
    }

    override fun updateCurrentUser() {
        userUseCases.requestUserProfile(userUseCases.currentUserId, true)
    }

    override fun onHomeButtonPresses() {
        // Picture-in-picture is requested only when the controls allow it and the stream is active
        // and rendering; otherwise pressing home sends nothing.
        if (controlsViewModel.isPipAvailable() && videoStreamingViewModel.getIsStreamingActiveAndRendering()) {
            enterInPipProcessor.onNext(Unit)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Entering hides all controls. Leaving brings back the started-stream views only if the
        // stream still renders; otherwise the controls stay as they are.
        if (isInPictureInPictureMode) controlsViewModel.hideAllControls(false)
        else if (videoStreamingViewModel.getIsStreamingActiveAndRendering()) controlsViewModel.prepareViewsForStartedStream(false)
    }

    override fun setPipIsAvailable(available: Boolean) {
        // Both must hold: the flag passed in and the config's pipInStreamingAvailable. For
        // example, true with a false config flag gives false.
        controlsViewModel.pipAvailable = available && config.pipInStreamingAvailable
    }

    /**
     * Teardown disposes this view model's own subscriptions first, so their handlers stop before
     * other parts are cleared. It then clears the controls' disposables, turns notifications back
     * on and clears the stream view model, with the base class last.
     */
    override fun onCleared() {
        disposables.clear()
        controlsViewModel.compositeDisposable.clear()
        notificationsUseCases.setEnableNotifications(true)
        videoStreamingViewModel.onCleared()
        super.onCleared()
    }
}
