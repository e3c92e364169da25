/*
 * Runs the streamer side of a live video broadcast. It turns UI callbacks and server streaming
 * info into calls to setStreamState on the shared video stream use cases, and the exposed flows
 * just filter that state stream. It also counts down, then builds and starts a streaming
 * controller, keeps the server session alive with periodic pings, and tears it all down on stop.
 * streamPrivateFun and useFrontCamera are lateinit and must be assigned before startStream or
 * prepareStream reads them, and without setStreamViewLayouts no controller is built. Long-lived
 * subscriptions go into compositeDisposable, while pings and the countdown each keep their own
 * disposable so they can be stopped separately.
 */
package drug.vokrug.video.presentation.streaming

import android.Manifest
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.toUnitFlow
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.login.ILoginService
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.permissions.PermissionsRequest
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.ConnectionConfig
import drug.vokrug.video.SocketAddress
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.isErrorState
import drug.vokrug.videostreams.isFatalErrorState
import drug.vokrug.videostreams.isPreviewState
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import zennonia.controller.helpers.StreamViewLayouts
import zennonia.hardware.DeviceCamera
import zennonia.services.AuthData
import zennonia.services.downloaders.sockets.PeerRole
import zennonia.ui.DeviceCameraPreview
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * context is handed to the streaming controller factory in prepareStream, and configUseCases is
 * read only once, to build config.
 */
class VideoStreamingViewModelImpl @Inject constructor(
    private val streamsUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val loginService: ILoginService,
    private val context: Context,
    configUseCases: IConfigUseCases
) : IVideoStreamingViewModel {

    companion object {
        const val TAG = "DD"
        /**
         * Ping period in seconds for startPings; the interval has a zero initial delay, so the
         * first ping goes out at once.
         */
        const val PING_INTERVAL = 5L
    }

    /**
     * Hot processor with no replay, so signals sent while nobody is subscribed are lost.
     */
    override val showNeedPermissionFlow: PublishProcessor<Unit> = PublishProcessor.create()
    override val useFrontCameraLiveData: LiveData<Boolean>
        get() = useFrontCamera
    override val streamConnectionConfigFlow: Flowable<ConnectionConfig>
        get() = streamConnectionConfigProcessor
    /**
     * Each access builds a new filtered chain, and it emits once for every PREVIEW_STARTED value
     * in the state stream; the three flows below work the same way for their own states.
     */
    override val startPreviewFlow: Flowable<Unit>
        get() = streamsUseCases.getStreamStateFlow()
            .filter { it == StreamStates.PREVIEW_STARTED }
            .toUnitFlow()
    override val stopPreviewFlow: Flowable<Unit>
        get() = streamsUseCases.getStreamStateFlow()
            .filter { it == StreamStates.PREVIEW_ON_PAUSE }
            .toUnitFlow()
    override val startResumeStreamFlow: Flowable<Unit>
        get() = streamsUseCases.getStreamStateFlow()
            .filter { it == StreamStates.STREAM_STARTED }
            .toUnitFlow()
    override val pauseStreamFlow: Flowable<Unit>
        get() = streamsUseCases.getStreamStateFlow()
            .filter { it == StreamStates.STREAM_ON_PAUSE }
            .toUnitFlow()
    /**
     * Emitted by stopStreaming so the view side can drop its controller.
     */
    override val resetStreamControllerFlow: PublishProcessor<Unit> = PublishProcessor.create()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once at construction; a default StreamingConfig is used when getJson returns null.
     */
    private val config: StreamingConfig =
        configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    /**
     * Behavior processor, so a late subscriber gets the latest connection config at once.
     */
    private val streamConnectionConfigProcessor = BehaviorProcessor.create<ConnectionConfig>()
    /**
     * Read in prepareStream, where a missing value counts as the front camera.
     */
    lateinit var useFrontCamera: LiveData<Boolean>

    /**
     * Starts disposed, so the first startPings call passes its guard; a disposed value means no
     * pings are running.
     */
    private var pingsDisposable: Disposable = Disposables.disposed()
    /**
     * Starts disposed, so cancelling during COUNTER_TO_START is harmless even before any
     * prepareStream call.
     */
    private var prepareStreamDisposable: Disposable = Disposables.disposed()
    private var streamViewLayouts: StreamViewLayouts? = null
    private var cameraPreview: DeviceCameraPreview? = null
    /**
     * Set from ACTIVE server info and used to stop stream updates; it stays 0 until then.
     */
    private var currentStreamId = 0L
    /**
     * -1 means no stream is being timed; prepareStream sets it to the wall-clock start in
     * milliseconds.
     */
    private var streamingTime = -1L

    /**
     * Both subscriptions start at construction and go into compositeDisposable.
     */
    init {
        handleReLogin()
        handleServerStates()
    }

    /**
     * Clears the long-lived subscriptions, then stops streaming, which also disposes the pings
     * kept outside compositeDisposable.
     */
    fun onCleared() {
        compositeDisposable.clear()
        stopStreaming("onCleared")
    }

    /**
     * Waits counter seconds (for example 3 gives a 3 s delay), reads the current streaming info
     * once, and fetches auth only when that info is ACTIVE; a new call replaces the stored
     * disposable without disposing the previous one.
     */
    fun prepareStream(counter: Int) {
        prepareStreamDisposable = Maybe
                .timer(counter.toLong(), TimeUnit.SECONDS)
                .flatMap {
                    streamsUseCases.getStreamingInfoFlow().firstElement()
                        .flatMap { streamInfo ->
                            if (streamInfo.state != StreamingInfo.StreamingState.ACTIVE) {
                                // A pair of nulls marks failure; defaultIfEmpty later turns an
                                // empty info or auth result into the same pair.
                                Maybe.just(null to null)
                            } else {
                                streamsUseCases.getStreamAuthMaybe(streamInfo.streamId)
                                    .map { streamInfo to it }
                            }
                        }
                }
                .defaultIfEmpty(null to null)
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { (streamInfo, streamAuth) ->
                    if (streamInfo == null || streamAuth == null) {
                        // Reached when server info was not ACTIVE or a lookup finished empty; an
                        // error instead ends the chain after handleThrowable and never gets here.
                        streamsUseCases.setStreamState(StreamStates.STREAM_START_ERROR, "get error in prepare stream")
                    } else {
                        val currentUser = userUseCases.getSharedCurrentUser()

                        // Merges server address and flags from config with the per-stream uuid and
                        // token; avatarId is always 0.
                        val connectionConfig = ConnectionConfig(
                                socketAddress = SocketAddress(
                                        host = config.address,
                                        port = config.port
                                ),
                                streamId = streamAuth.uuid,
                                avatarId = 0L,
                                token = streamAuth.token,
                                userId = currentUser.userId,
                                nick = currentUser.nick,
                                directWatching = config.allowDirectWatching,
                                controllerFlags = config.controllerFlags
                        )
                        try {
                            // With no layouts set, no controller is made, yet the code below still
                            // starts pings and sets STREAM_STARTED.
                            streamViewLayouts?.let {
                                // The stream uuid has its hyphens stripped, so "ab-cd-ef" becomes
                                // "abcdef".
                                val controller = streamsUseCases.getStreamingController(
                                        isForStreamer = true,
                                        context = context,
                                        views = it,
                                        authData = AuthData(
                                                userId = connectionConfig.userId,
                                                avatarId = connectionConfig.avatarId,
                                                token = connectionConfig.token,
                                                userNick = connectionConfig.nick,
                                                isPrivateStreamer = isStreamPrivate()
                                        ),
                                        host = connectionConfig.socketAddress.host,
                                        port = connectionConfig.socketAddress.port,
                                        streamUUID = connectionConfig.streamId.replace("-", "")
                                )
                                // Falls back to the front camera when the LiveData has no value
                                // yet.
                                controller.setFrontCamera(useFrontCameraLiveData.value ?: true)
                                controller.start(PeerRole.STREAMER)
                            }
                        } catch (e: OutOfMemoryError) {
                            // The early return skips pings and STREAM_STARTED, leaving the state
                            // at STREAM_ERROR_OOM.
                            onErrorInStreamLibrary("oom when create StreamingController")
                            UnifyStatistics.clientStreamCloseReason("streaming", "error_out_of_memory_on_init_controller")
                            CrashCollector.logException(e)
                            return@subscribe
                        }

                        // No-op if pings already run, for example after an ACTIVE server event
                        // started them.
                        startPings()
                        // Start mark for the duration stat sent in stopStreamingServer.
                        streamingTime = System.currentTimeMillis()
                        streamsUseCases.setInternalEvent(StreamingInternalEvents.PREPARED_TO_STREAMING)
                        // Setting STREAM_STARTED makes startResumeStreamFlow emit.
                        streamsUseCases.setStreamState(StreamStates.STREAM_STARTED, "stream prepared")
                    }
                }
    }

    /**
     * True only while running, so STREAM_ON_PAUSE gives false.
     */
    fun getIsStreamingActiveAndRendering(): Boolean = streamsUseCases.getStreamState() == StreamStates.STREAM_STARTED

    /**
     * Inactive means a preview state or an error state, judged by the use-case helpers.
     */
    fun getIsStreamNotActive(): Boolean {
        val streamState = streamsUseCases.getStreamState()
        return streamState.isPreviewState() || streamState.isErrorState()
    }

    /**
     * Sends init with an empty list, then enters the countdown state; prepareStream is not called
     * here.
     */
    override fun startStream() {
        val streamingType = if (isStreamPrivate()) StreamingTypes.PRIVATE else StreamingTypes.PUBLIC
        streamsUseCases.manageStreamingInit(streamingType, listOf())
        streamsUseCases.setStreamState(StreamStates.COUNTER_TO_START, "click on start button")
    }

    override fun resumeStream(startStreamAction: () -> Unit) {
        streamsUseCases.resumeStreamingController(startStreamAction)
    }

    override fun pauseStream() {
        streamsUseCases.pauseStreamingController()
    }

    /**
     * Anything thrown while stopping the controller is logged, not rethrown.
     */
    override fun stopStream() {
        try {
            streamsUseCases.stopStreamingController()
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        }
    }

    /**
     * Every library error, whatever its text, maps to STREAM_ERROR_OOM; the text is only the
     * reason.
     */
    override fun onErrorInStreamLibrary(errorText: String) {
        streamsUseCases.setStreamState(StreamStates.STREAM_ERROR_OOM, errorText)
    }

    /**
     * Moves a paused preview or stream back to running when the fragment starts; other states stay
     * as they are.
     */
    override fun onStartInStreamingFragment() {
        when (streamsUseCases.getStreamState()) {
            StreamStates.PREVIEW_STARTED, StreamStates.PREVIEW_ON_PAUSE ->
                streamsUseCases.setStreamState(StreamStates.PREVIEW_STARTED, "onStart")
            StreamStates.STREAM_STARTED, StreamStates.STREAM_ON_PAUSE ->
                streamsUseCases.setStreamState(StreamStates.STREAM_STARTED, "onStart")
            else -> Unit
        }
    }

    /**
     * Mirror of onStartInStreamingFragment that pauses running states when the fragment stops.
     */
    override fun onStopInStreamingFragment() {
        when (streamsUseCases.getStreamState()) {
            StreamStates.PREVIEW_STARTED, StreamStates.PREVIEW_ON_PAUSE ->
                streamsUseCases.setStreamState(StreamStates.PREVIEW_ON_PAUSE, "onStop")
            StreamStates.STREAM_STARTED, StreamStates.STREAM_ON_PAUSE ->
                streamsUseCases.setStreamState(StreamStates.STREAM_ON_PAUSE, "onStop")
            StreamStates.COUNTER_TO_START -> {
                // Cancels the pending countdown so no controller is built after the fragment
                // stopped; then the start is marked canceled and the info reset.
                prepareStreamDisposable.dispose()
                streamsUseCases.setStreamState(StreamStates.START_CANCELED, "start canceled")
                streamsUseCases.resetStreamingInfo()
            }
            else -> Unit
        }
    }

    override fun showPermissions() = showNeedPermissionFlow.onNext(Unit)

    /**
     * Each call replaces the layouts and creates a new camera preview from them.
     */
    override fun setStreamViewLayouts(mainLayout: FrameLayout) {
        streamViewLayouts = StreamViewLayouts(mainLayout)
        // preview view
        cameraPreview = streamViewLayouts!!.createCameraPreview()
    }

    /**
     * The use case is updated before the preview; an OOM from either is reported as
     * STREAM_ERROR_OOM.
     */
    override fun setFrontCamera(isUseFrontCamera: Boolean) {
        try {
            streamsUseCases.setFrontCamera(isUseFrontCamera)
            cameraPreview?.switchCamera(isUseFrontCamera)
        } catch (e: OutOfMemoryError) {
            onErrorInStreamLibrary("oom when switch camera")
            UnifyStatistics.clientStreamCloseReason("streaming", "error_out_of_memory_on_switch_camera")
            CrashCollector.logException(e)
        }
    }

    override fun stopCamera() {
        cameraPreview?.stopCamera()
    }

    override fun setCameraInPreviewView() {

        val camera = DeviceCamera(480, 640, 30, Collections.emptySet())
        cameraPreview?.setCamera(camera)
        // The preview starts on the front camera and then fixes its aspect.
        cameraPreview?.switchCamera(true)
        cameraPreview?.fixAspect()
    }

    /**
     * The Boolean in each pair is a blocked flag that wins over granted in the stat label, so a
     * denied and blocked camera logs "blocked".
     */
    override fun permissionGranted(permissions: List<Pair<PermissionResult, Boolean>>) {
        permissions.forEach {
            if (it.first.permission == Manifest.permission.CAMERA) UnifyStatistics.clientStreamPermission(if (it.second) "blocked" else if (it.first.granted) "granted" else "denied", "camera")
            if (it.first.permission == Manifest.permission.RECORD_AUDIO) UnifyStatistics.clientStreamPermission(if (it.second) "blocked" else if (it.first.granted) "granted" else "denied", "microphone")
        }
        val neededPermissions = listOf(
                PermissionResult(Manifest.permission.CAMERA, true),
                PermissionResult(Manifest.permission.RECORD_AUDIO, true)
        )
        // Both camera and microphone results must match entries with granted set to true, and the
        // state moves only out of WAITING_PERMISSIONS.
        if (permissions.map { it.first }.containsAll(neededPermissions)) {
            if (streamsUseCases.getStreamState() == StreamStates.WAITING_PERMISSIONS) {
                streamsUseCases.setStreamState(StreamStates.PREVIEW_STARTED, "get permissions")
            }
        } else {
            // Raised for any missing or denied permission, whatever the current state.
            streamsUseCases.setInternalEvent(StreamingInternalEvents.PERMISSIONS_NOT_GRANTED)
        }
    }

    /**
     * Read on every isStreamPrivate call; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var streamPrivateFun: () -> Boolean

    /**
     * Builds a new request on each access, localizing the rationale at that moment.
     */
    override val requiredPermissions: PermissionsRequest
        get() = PermissionsRequest(
                permissions = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                rationaleCaption = L10n.localize("stream_permissions_blocked_title"),
                rationaleText = L10n.localizeHtml("stream_permissions_blocked_text")
        )

    override fun isStreamPrivate(): Boolean = streamPrivateFun.invoke()

    /**
     * Maps each server streaming state to a local state on the UI thread; states not listed change
     * nothing.
     */
    private fun handleServerStates() {
        streamsUseCases.getStreamingInfoFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                when (it.state) {
                    StreamingInfo.StreamingState.ERROR -> streamsUseCases.setStreamState(StreamStates.STREAM_ERROR_SERVER, "get server error")
                    StreamingInfo.StreamingState.RESTRICT_ERROR -> streamsUseCases.setStreamState(StreamStates.STREAM_ERROR_RESTRICTION_SERVER, "get server error")
                    // NEED_INIT returns to preview unless the user canceled, permissions are
                    // pending, a preview already runs or a fatal error is shown.
                    StreamingInfo.StreamingState.NEED_INIT -> {
                        val streamState = streamsUseCases.getStreamState()
                        if (streamState != StreamStates.PREVIEW_STARTED
                            && streamState != StreamStates.START_CANCELED
                            && streamState != StreamStates.WAITING_PERMISSIONS
                            && !streamState.isFatalErrorState()) {
                            streamsUseCases.setStreamState(StreamStates.PREVIEW_STARTED, "get server NEED INIT")
                        }
                    }
                    // Can run on every ACTIVE emission; the startPings guard keeps it to a single
                    // ping interval.
                    StreamingInfo.StreamingState.ACTIVE -> {
                        currentStreamId = it.streamId
                        streamsUseCases.listenStreamUpdates(it.streamId)
                        startPings()
                        streamsUseCases.setInternalEvent(StreamingInternalEvents.STREAM_IS_ACTIVE_ON_SERVER)
                        streamsUseCases.manageStreamingChangeMinTtsPrice(config.ttsConfig.minTtsPrice)
                    }
                }
            }, {
                handleThrowable(it)
            })
            .also { compositeDisposable.add(it) }
    }

    /**
     * Only one interval runs at a time; stopStreamingServer ends it by disposing, which lets the
     * next call start again.
     */
    private fun startPings() {
        if (!pingsDisposable.isDisposed) return
        pingsDisposable = Flowable.interval(0, PING_INTERVAL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    streamsUseCases.manageStreaming(ManageStreamingActions.CONTINUE)
                }, {
                    handleThrowable(it)
                })
    }

    /**
     * On each RELOGIN state, takes the current info once on the UI thread and resubscribes; the
     * info itself is not used by the block.
     */
    private fun handleReLogin() {
        loginService
                .getLoginState()
                .subscribeOn(Schedulers.io())
                .filter { loginState -> ILoginService.LoginState.RELOGIN == loginState }
                .subscribe({
                    withStreamingInfo {
                        streamsUseCases.manageStreaming(ManageStreamingActions.RELOGIN_SUBSCRIBE)
                    }
                }, {
                    handleThrowable(it)
                })
                .also { compositeDisposable.add(it) }
    }

    /**
     * Runs block once with the first streaming info on the UI thread; errors are passed to
     * handleThrowable and then dropped.
     */
    private fun withStreamingInfo(block: (streamingInfo: StreamingInfo) -> Unit) {
        streamsUseCases.getStreamingInfoFlow()
            .firstElement()
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { streamingInfo ->
                block(streamingInfo)
            }
            .also { compositeDisposable.add(it) }
    }

    /**
     * Reports duration only if timing started and elapsed time is not negative, for example 10_000
     * to 70_000 gives 60_000 ms; the reset to -1 stops a second stop from reporting again.
     */
    private fun stopStreamingServer() {
        if (streamingTime > 0) {
            val timeStreaming = System.currentTimeMillis() - streamingTime
            if (timeStreaming >= 0) {
                UnifyStatistics.clientStreaming(timeStreaming, "streaming")
            }
            streamingTime = -1
        }
        streamsUseCases.manageStreaming(ManageStreamingActions.STOP)
        // Pings stop after STOP is sent, so no CONTINUE is meant to follow it.
        pingsDisposable.dispose()
        streamsUseCases.stopListenStreamUpdates(currentStreamId)
    }

    /**
     * Stops the server session first, then swaps the streamer delegate callbacks for no-ops so
     * late events do nothing, then signals a controller reset and clears streaming info.
     */
    fun stopStreaming(reason: String) {
        Log.e(TAG, "stop streaming $reason")
        stopStreamingServer()
        streamsUseCases.getStreamerDelegate()?.apply {
            onSessionDidEndFunc = { _, _ -> }
            onConnectionRestoreFunc = {}
            onConnectionLostFunc = {}
            onSessionStartToRenderFramesFunc = {}
        }
        resetStreamControllerFlow.onNext(Unit)
        streamsUseCases.resetStreamingInfo()
    }
}
