/*
 * Runs the viewer side of a live video stream. It is launched with a stream id and an optional
 * preview URL. It sets the shared viewing state to NEED_INIT and adds the chat, paid-action,
 * rating and message-panel fragments. The video fragment is attached only after the viewing state
 * turns RUNNING and stream auth with a token arrives. RxJava subscriptions made in onCreate and
 * onStart go into onCreateSubscriptions and onStartSubscriptions, and they drive the header,
 * viewers, likes and rating views from stream, user and login flows. RTC events change the status
 * view, time the watched span for statistics and trigger bounded reconnects, while swipes, the
 * message panel and keyboard detection hide and restore the controls panel.
 */
package drug.vokrug.video

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.LangFlavor
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.getLangFlavor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.simpleVibrate
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.StreamActionItemView
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.visibleScaleAnimate
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.payments.impl.Billing
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.VideoStreamViewingFragment
import drug.vokrug.video.presentation.chat.StreamChatFragment
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragment
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment
import drug.vokrug.video.presentation.paid.VideoStreamPaidFragment
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment
import drug.vokrug.video.presentation.rating.BestFansRatingFragment
import drug.vokrug.video.presentation.views.LikesAnimationDrawable
import drug.vokrug.video.presentation.views.StreamStatesView
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.getFirstStreamerId
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_stream_viewing.*

class StreamViewerActivity : UpdateableActivity(), View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    // Intent keys for the launch and constants used by the like batching, combo, statistics and
    // reconnect logic.
    companion object {
        const val BUNDLE_STREAM_ID = "streamId"
        private const val BUNDLE_STREAM_PREVIEW_URL = "BUNDLE_STREAM_PREVIEW_URL"

        private const val DEFAULT_STAT_SOURCE = "on_stream_action"
        private const val COMBO_STAT_SOURCE = "combo_btn"
        /**
         * Length in milliseconds of the buffer window in observeLikeClicks; all like taps inside
         * one window are sent to the server as a single count.
         */
        private const val STREAM_DATA_DELAY = 300 // ms
        /**
         * Used when the streaming config is missing or gives no reconnectCount; a DISCONNECT
         * reconnects until reconnectCounter exceeds this limit.
         */
        private const val DEFAULT_RECONNECT_LIMIT = 5

        /**
         * Compared with a combo view's scaleX to decide that the combo is fully shown, and used as
         * the chat button alpha when comments are allowed.
         */
        private const val NON_TRANSPARENT = 1.0f
        private const val SEMI_TRANSPARENT = 0.5f

        /**
         * Removes pending VIDEO_STREAM notifications, then launches the activity. The preview
         * extra is put only for a non-null URL, so onCreate and onStart test hasExtra to tell the
         * two cases apart.
         */
        fun start(context: Context, streamId: Long, previewUrl: String?) {
            Components.getNotificationsAppScopeUseCases().removeNotifications(NotificationTypes.VIDEO_STREAM)
            with(Intent(context, StreamViewerActivity::class.java)) {
                putExtra(BUNDLE_STREAM_ID, streamId)
                previewUrl?.let { url -> putExtra(BUNDLE_STREAM_PREVIEW_URL, url) }
                context.startActivity(this)
            }
        }
    }

    @Inject lateinit var commonNavigator: ICommonNavigator
    @Inject lateinit var loginService: ILoginService
    @Inject lateinit var streamRatingUseCases: IStreamRatingUseCases
    @Inject lateinit var configUseCases: IConfigUseCases
    @Inject lateinit var streamUseCases: IVideoStreamUseCases
    @Inject lateinit var userUseCases: IUserUseCases
    @Inject lateinit var textUseCases: ITextUseCases
    @Inject lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject lateinit var billing: Billing
    @Inject lateinit var imageUseCases: IImageUseCases
    @Inject lateinit var billingNavigator: IBillingNavigator
    @Inject lateinit var richTextInteractor: IRichTextInteractor
    @Inject lateinit var interstitialAdUseCases: IInterstitialAdsUseCases

    // Read once when the activity is constructed. When it is null, like taps emit nothing and the
    // connection config uses user id 0 and an empty nick.
    internal val currentUser: CurrentUserInfo? = Components.getCurrentUser()

    // Stays 0 until onCreate reads the extra; withStreamInfo and withStreamAuth do nothing for 0.
    // A missing extra gives -1, which is still queried.
    internal var streamId = 0L
    // Lets streamFinished show the finished screen and call finish() at most once, even when both
    // the FINISHED state and a STREAM_FINISHED event arrive.
    private var streamFinishedShown: Boolean = false
    // Wall-clock millis of the last JOIN_CHANNEL. While it is 0 (never joined), trackStopTime
    // reports nothing.
    private var startTime = 0L
    // Parsed from remote config JSON at construction. When it is null, showViewerFragment never
    // creates the video fragment, the reconnect limit falls back to the default, and the vibration
    // lasts 5 ms.
    private val config: StreamingConfig? = Config.VIDEO_STREAM.objectFromJson(StreamingConfig::class.java)
    // Counts DISCONNECT-driven reconnects since the last successful JOIN_CHANNEL, which resets it
    // to 0.
    private var reconnectCounter = 0
    private var maxReconnectCount = DEFAULT_RECONNECT_LIMIT
    // Measured once in onCreate and subtracted in onGlobalLayout so the navigation bar is not
    // taken for the keyboard.
    private var navBarHeight = 0
    // True while the controls panel is swiped away or hidden for typing; the gesture callbacks,
    // showControls and onGlobalLayout branch on it.
    internal var controlsHidden = false
    // Keyboard state from the latest onGlobalLayout pass. All gesture callbacks ignore swipes
    // while it is true.
    private var keyboardOpened = false
    // Top safe inset of a display cutout on API 28+, otherwise 0; added back when keyboard height
    // is estimated.
    private var cutOutHeight = 0
    // Local copy of the streamer subscription state. It is set to SUBSCRIBED right after a
    // subscribe tap, and it decides whether hideControls and showControls touch the subscribe
    // button.
    private var userSubscribeState = UserInfo.SubscriptionType.UNSUBSCRIBED
    // Starts true, so the chat button refuses input and shows semi-transparent until the hoster
    // info flow reports otherwise.
    internal var commentBlocked = true

    // Viewer-container taps go through this processor so onStart can throttle them before the
    // viewers sheet opens.
    private val showViewersStream: PublishProcessor<Unit> = PublishProcessor.create()
    private var likesAnimationDrawable: LikesAnimationDrawable? = null
    // Set by the scroll callbacks and cleared by the other gesture callbacks, so onTouchFinish
    // only settles the panel after a real drag.
    private var needCompleteAnimation = false

    // Assigned in onCreate from a CommandNavigatorViewModel; onStart observes its command flow.
    private lateinit var navigationCommandProvider: INavigationCommandProvider

    // The getter falls back to the fragment in streaming_container, so a fragment restored after
    // recreation is found even while the field is null. showViewerFragment relies on this null
    // check to avoid adding a second video fragment.
    private var videoStreamViewingFragment: VideoStreamViewingFragment? = null
        get() = field
            ?: supportFragmentManager.findFragmentById(R.id.streaming_container) as VideoStreamViewingFragment?

    private var streamMessagePanelFragment: StreamMessagePanelFragment? = null
        get() = field
            ?: supportFragmentManager.findFragmentByTag("StreamMessagePanelFragment") as StreamMessagePanelFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a user UI component nothing can be injected. The activity then calls super with
        // null state, so no saved fragments are restored, and goes back to the launcher before any
        // injected field is used.
        val userUiComponent = Components.getUserUiComponent()
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        } else {
            userUiComponent.inject(this)
        }
        super.onCreate(savedInstanceState)
        navigationCommandProvider =
            ViewModelProvider(this).get(CommandNavigatorViewModel::class.java)
        // -1 when the extra is missing.
        streamId = intent.getLongExtra(BUNDLE_STREAM_ID, -1)
        // Resets the shared viewing state. The flow observed in onStart reacts once the state
        // moves on to RUNNING, FINISHED or an error.
        streamUseCases.setStreamViewingInfo(
            StreamViewingInfo(streamId, StreamViewingInfo.StreamViewingState.NEED_INIT)
        )
        val previewUrl = if (intent.hasExtra(BUNDLE_STREAM_PREVIEW_URL)) {
            intent.getStringExtra(BUNDLE_STREAM_PREVIEW_URL)
        } else null

        val view = layoutInflater.inflate(R.layout.activity_stream_viewing, root)
        // Keeps the display awake while the stream view is attached.
        view.keepScreenOn = true
        setContentView(view)

        // Child fragments are added only on first creation, because after recreation the fragment
        // manager restores them and a second add would duplicate them. The transaction waits for
        // stream info because the chat fragment needs the streamer id.
        if (savedInstanceState == null) {
            withStreamInfo(streamId) {
                val streamerId = it.getFirstStreamerId()
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.chat_fragment,
                        StreamChatFragment.create(streamId, streamerId),
                        "StreamChatFragment"
                    )
                    .add(R.id.tts, VideoStreamTtsPaidFragment.create(streamId, false))
                    .add(R.id.paid, VideoStreamPaidFragment.create(streamId, false))
                    .add(R.id.diamond_paid, VideoStreamDiamondPaidFragment.create(streamId, false))
                    .add(R.id.rating, BestFansRatingFragment.create(streamId, false))
                    .add(
                        R.id.message_panel,
                        StreamMessagePanelFragment.create(streamId),
                        "StreamMessagePanelFragment"
                    )
                    .commit()
            }
        }

        streaming_state.setImageProviders(streamUseCases.getStreamPicasso(), imageUseCases)

        // Config value wins over the default limit.
        maxReconnectCount = config?.reconnectCount ?: DEFAULT_RECONNECT_LIMIT

        // The first two callbacks snap the controls panel fully in or fully out. The scroll
        // callbacks move it with the finger and receive the horizontal drag offset. onTouchFinish
        // settles a half-dragged panel to one side.
        root.setupGestureHandlers(
            {
                needCompleteAnimation = false
                // Shows only when the keyboard is closed and the panel is at least partly off
                // screen (translationX above 0).
                if (!keyboardOpened && area_controls.translationX > 0f) {
                    AnimationUtils.slideAndFadeIn(area_controls, AnimationUtils.Direction.RIGHT)
                    AnimationUtils.animateViewVisibility(bg_stream_chat, View.VISIBLE)
                    AnimationUtils.animateViewVisibility(bg_stream_header, View.VISIBLE)
                    controlsHidden = false
                }
            },
            {
                needCompleteAnimation = false
                // Hides only when the keyboard is closed and the panel is not already offset by
                // its full width.
                if (!keyboardOpened && area_controls.translationX != area_controls.width.toFloat()) {
                    AnimationUtils.slideAndFadeOut(area_controls, AnimationUtils.Direction.RIGHT)
                    AnimationUtils.animateViewVisibility(bg_stream_chat, View.INVISIBLE, bg_stream_chat.alpha)
                    AnimationUtils.animateViewVisibility(bg_stream_header, View.INVISIBLE, bg_stream_header.alpha)
                    controlsHidden = true
                }
            },
            onScrollLeft = {
                needCompleteAnimation = true
                if (!keyboardOpened && controlsHidden) {
                    // While hidden, the drag pulls the panel back from its full-width offset. With
                    // width 400 and offset 100, translationX is 300 and alpha is 1 − 300/400 =
                    // 0.25.
                    area_controls.translationX = area_controls.width - it
                    val alpha = 1 - ((area_controls.width - it) / area_controls.width)
                    area_controls.alpha = alpha
                    // Once the background alpha is 0.24 or more it is pinned at 0.24. Below that
                    // it is derived from the remaining offset scaled by 10: width 400 and offset
                    // 390 give 1 − (10/400 × 10) = 0.75.
                    val alphaBack = if (bg_stream_chat.alpha < 0.24f) {
                        1 - ((area_controls.width - it) / area_controls.width * 10)
                    } else 0.24f
                    bg_stream_chat.alpha = alphaBack
                    bg_stream_header.alpha = alphaBack
                }
            },
            onScrollRight = {
                needCompleteAnimation = true
                if (!keyboardOpened && !controlsHidden) {
                    // While shown, the panel follows the finger directly. Width 400 and offset 100
                    // give translationX 100 and alpha 0.75.
                    area_controls.translationX = it
                    val alpha = 1 - (it / area_controls.width)
                    area_controls.alpha = alpha
                    // The background fades ten times faster than the panel, starting from 0.24.
                    // Offset 4 on width 400 gives 0.24 − 0.1 = 0.14.
                    val alphaBack = if (bg_stream_chat.alpha >= 0f) {
                        0.24f - (it / area_controls.width * 10)
                    } else 0f
                    bg_stream_chat.alpha = alphaBack
                    bg_stream_header.alpha = alphaBack
                }
            },
            onTouchFinish = {
                if (needCompleteAnimation) {
                    needCompleteAnimation = false
                    // Thresholds use integer arithmetic. For width 400, a hidden panel dragged
                    // back to translationX 266 (400 × 2 / 3) or less snaps in. A shown panel
                    // dragged 133 (400 / 3) or more snaps out.
                    if (controlsHidden && (area_controls.translationX <= area_controls.width * 2 / 3)) {
                        AnimationUtils.slideAndFadeIn(area_controls, AnimationUtils.Direction.RIGHT)
                        AnimationUtils.animateViewVisibility(
                            bg_stream_chat,
                            View.VISIBLE,
                            duration = 150L
                        )
                        AnimationUtils.animateViewVisibility(
                            bg_stream_header,
                            View.VISIBLE,
                            duration = 150L
                        )
                        controlsHidden = false
                    } else if (controlsHidden && (area_controls.translationX > area_controls.width * 2 / 3)) {
                        AnimationUtils.slideAndFadeOut(area_controls, AnimationUtils.Direction.RIGHT)
                        AnimationUtils.animateViewVisibility(
                            bg_stream_chat,
                            View.VISIBLE,
                            duration = 100L
                        )
                        AnimationUtils.animateViewVisibility(
                            bg_stream_header,
                            View.VISIBLE,
                            duration = 150L
                        )
                    } else if (!controlsHidden && (area_controls.translationX >= area_controls.width / 3)) {
                        AnimationUtils.slideAndFadeOut(area_controls, AnimationUtils.Direction.RIGHT)
                        AnimationUtils.animateViewVisibility(
                            bg_stream_chat,
                            View.INVISIBLE,
                            duration = 100L
                        )
                        AnimationUtils.animateViewVisibility(
                            bg_stream_header,
                            View.INVISIBLE,
                            duration = 100L
                        )
                        controlsHidden = true
                    } else {
                        // Dragged less than a third while shown: the panel slides back in and the
                        // state stays unchanged.
                        AnimationUtils.slideAndFadeIn(area_controls, AnimationUtils.Direction.RIGHT)
                        AnimationUtils.animateViewVisibility(
                            bg_stream_chat,
                            View.VISIBLE,
                            duration = 150L
                        )
                        AnimationUtils.animateViewVisibility(
                            bg_stream_header,
                            View.VISIBLE,
                            duration = 150L
                        )
                    }
                }
            }
        )
        // Lets onGlobalLayout track the keyboard; the listener is removed in onDestroy.
        root.viewTreeObserver.addOnGlobalLayoutListener(this)

        // Listeners and labels that need stream info are set only after it arrives. If the Maybe
        // completes empty or fails, none of them are set.
        withStreamInfo(streamId) { streamInfo ->
            val streamerId = streamInfo.getFirstStreamerId()
            // The streamer may be null when the storage component is absent or the user is not
            // cached; the status view then gets photo id 0 and a "..." nick.
            val streamer = Components.getUserStorageComponent()?.getUser(streamerId)

            streaming_state.setOnClickListener(this)
            // A preview image takes precedence over the avatar. The loaded-user subscription in
            // onStart also skips setUserInfo when the preview extra exists.
            if (previewUrl == null) {
                streaming_state.setUserInfo(streamer?.photoId ?: 0L, streamer?.nick ?: "...")
            } else {
                streaming_state.loadPreview(previewUrl)
            }
            streaming_state.setSpectatorMode(true)
            // Initial status; onRtcEvent moves it to connected, paused, offline, reconnecting or
            // error.
            streaming_state.setState(StreamStatesView.StreamStates.CONNECTING_TO_STREAM)

            close.setOnClickListener(this)
            chat.setOnClickListener(this)
            chat.text = L10n.localize("stream_comment")

            gift.setOnDebouncedClickListener {
                sendGift()
            }
            paid_vote_up.setOnClickListener {
                sendVoteUp()
            }
            // Price labels are filled only when billing knows the paid service.
            billing.getPaidService(PaidService.Type.VIDEO_STREAM_VOTE_UP)?.let { paidService ->
                paid_vote_up.setText(paidService.cost.toString())
            }

            paid_super_like.setOnClickListener {
                sendSuperLike()
            }
            billing.getPaidService(PaidService.Type.VIDEO_STREAM_SUPER_LIKE)?.let { paidService ->
                paid_super_like.setText(paidService.cost.toString())
            }

            // hide share button for private streams
            if (streamInfo.type == StreamingTypes.PRIVATE.value) {
                share.visibility = View.GONE
            } else {
                share.setOnDebouncedClickListener {
                    videoStreamNavigator.share(supportFragmentManager, streamId, DEFAULT_STAT_SOURCE)
                }
            }

            // Routed through showViewersStream so the throttle in onStart applies.
            viewers_container.setOnDebouncedClickListener {
                showViewersStream.onNext(Unit)
            }

            // Zero until the likes flow in onStart emits a count.
            like.setText(textUseCases.getCountText(0))
            likesAnimationDrawable = LikesAnimationDrawable(resources)
            likes_animation.setImageDrawable(likesAnimationDrawable)
            likes_animation.setOnClickListener(this)

            observeLikeClicks()

            // Uses the cached streamer, and does nothing if that is null. onStart calls it again
            // with the freshly loaded user.
            setUpHeader(streamer)
            header.increaseMarginTopOnStatusHeight()

            // On RELOGIN the viewing state goes back to NEED_INIT so viewing is set up anew. The
            // RELOGIN subscription in onStart separately restarts the video controller.
            loginService.getLoginState()
                .subscribeOn(Schedulers.io())
                .filter { ILoginService.LoginState.RELOGIN == it }
                .subscribe({
                    streamUseCases.setStreamViewingInfo(
                        StreamViewingInfo(streamId, StreamViewingInfo.StreamViewingState.NEED_INIT)
                    )
                }, ::handleThrowable)
                .let { onCreateSubscriptions.add(it) }
        }

        score_container.setOnClickListener(this)
        streamUseCases.requestGifts()

        // Measured once from the window frame as it is at this point.
        navBarHeight = getNavBarHeight()
        // The when covers both LangFlavor values, so no else branch is needed; both combo views
        // share the chosen animation.
        val comboImageResId = when (getLangFlavor("frim")) {
            LangFlavor.DGVG -> R.raw.anim_combo_circle_ru
            LangFlavor.FRIM -> R.raw.anim_combo_circle_en
        }
        vote_up_combo_view.setAnimation(comboImageResId)
        // When a combo animation ends, the paid button gets its text and icon back and its own
        // animation is cancelled.
        vote_up_combo_view.setComboAnimatorListener {
            paid_vote_up.setTextVisibility(View.VISIBLE)
            paid_vote_up.setIconVisibility(View.VISIBLE)
            paid_vote_up.cancelAnimation()
        }
        super_like_combo_view.setAnimation(comboImageResId)
        super_like_combo_view.setComboAnimatorListener {
            paid_super_like.setTextVisibility(View.VISIBLE)
            paid_super_like.setIconVisibility(View.VISIBLE)
            paid_super_like.cancelAnimation()
        }
    }

    // Window insets are available only once attached. Below API 28 cutOutHeight stays 0.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cutOutHeight = window.decorView.rootWindowInsets.displayCutout?.safeInsetTop ?: 0
        }
    }

    // Every subscription made here goes into onStartSubscriptions. The method ends with
    // startWatchStream, so each start sends JOIN again.
    override fun onStart() {
        super.onStart()
        streamUseCases.getStreamViewingInfoFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { streamViewingInfo ->
                    when (streamViewingInfo.state) {
                        // Every RUNNING emission calls listenStreamUpdates, but showViewerFragment
                        // adds the video fragment only while none exists.
                        StreamViewingInfo.StreamViewingState.RUNNING -> {
                            showViewerFragment()
                            streamUseCases.listenStreamUpdates(streamId)
                        }
                        StreamViewingInfo.StreamViewingState.FINISHED -> {
                            streamFinished()
                        }
                        // Both error states show a dialog that finishes the activity on confirm.
                        StreamViewingInfo.StreamViewingState.ERROR -> {
                            notifyError(L10n.localize("stream_viewing_error_common"))
                        }
                        StreamViewingInfo.StreamViewingState.ERROR_SLOTS_OVER -> {
                            notifyError(L10n.localize("stream_viewing_error_slots_over"))
                        }
                        else -> {
                            // no-op
                        }
                    }
                }, {
                    handleThrowable(it)
                }
            )
            .let { onStartSubscriptions.add(it) }

        viewers_text.let { viewersTextView ->
            streamUseCases.getStreamInfoFlow(streamId)
                .map(StreamInfo::viewersCount)
                .map { it.toString() }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ viewersTextView.text = it }, ::handleThrowable)
                .let { onStartSubscriptions.add(it) }
        }

        // The hoster flow keeps commentBlocked current for the chat click and for the chat alpha
        // in showControls.
        withStreamInfo(streamId) {
            val streamerId = it.getFirstStreamerId()
            streamUseCases.getStreamHosterInfoFlow(streamerId)
                .observeOn(UIScheduler.uiThread())
                .subscribe({ hosterInfo -> commentBlocked = hosterInfo.commentBlocked }, ::handleThrowable)
                .let { disposable -> onStartSubscriptions.add(disposable) }
        }
        // Pair: first is the total count shown as text, second is how many hearts the drawable
        // animates.
        streamUseCases.getStreamLikesFlow(streamId)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                likesAnimationDrawable?.animateN(it.second)
                like.setText(textUseCases.getCountText(it.first))
            }, ::handleThrowable)
            .let { onStartSubscriptions.add(it) }
        // throttleFirst passes the first tap of each 800 ms window. Taps at 0, 300 and 900 ms open
        // the sheet at 0 and 900.
        showViewersStream
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe({ showViewersBottomSheet() }, { e: Throwable ->
                handleThrowable(
                    e
                )
            })
            .let { onStartSubscriptions.add(it) }
        // Takes the first non-empty streamer list only once and then follows that user's
        // loaded-user observer. Later header refreshes therefore come from user changes, not
        // stream info.
        Components.getUserStorageComponent()?.let { storage ->
            streamUseCases.getStreamInfoFlow(streamId)
                .subscribeOn(Schedulers.io())
                .map(StreamInfo::streamersIds)
                .filter { streamersIds -> streamersIds.isNotEmpty() }
                .take(1)
                .map { streamersIds -> streamersIds.first() }
                .flatMap { streamerId -> storage.getLoadedUserObserver(streamerId) }
                .observeOn(UIScheduler.uiThread())
                .subscribe({ streamer: UserInfo ->
                    userSubscribeState = streamer.subscribeState
                    setUpHeader(streamer)
                    fillHeader(streamer)
                    if (!intent.hasExtra(BUNDLE_STREAM_PREVIEW_URL)) {
                        streaming_state.setUserInfo(streamer.photoId, streamer.nick)
                    }
                }, ::handleThrowable)
                .let { onStartSubscriptions.add(it) }
        }
        // With RUBLES, the icon comes from a theme attribute resolved to its resource id.
        val textResId = when (streamRatingUseCases.getRatingScoreType()) {
            RatingScore.DEFAULT -> R.drawable.ic_streamer_point
            RatingScore.RUBLES -> {
                val value = TypedValue()
                theme.resolveAttribute(R.attr.themeCurrencyWithdrawalRubIcon, value, true)
                value.resourceId
            }
        }
        rating_icon.setImageResource(textResId)

        // firstElement fixes the streamer from the first non-empty list, then the withdrawal rate
        // flow keeps updating rating_text.
        streamUseCases
            .getStreamInfoFlow(streamId)
            .subscribeOn(Schedulers.io())
            .map(StreamInfo::streamersIds)
            .filter { streamersIds -> streamersIds.isNotEmpty() }
            .firstElement()
            .map { streamersIds -> streamersIds.first() }
            .toFlowable()
            .flatMap { streamerId ->
                streamRatingUseCases
                    .getWithdrawalRateFlow(streamerId)
            }
            .map { it.toString() }
            .observeOn(UIScheduler.uiThread())
            .subscribe({ text ->
                rating_text.let { it.text = text }
            }, ::handleThrowable)
            .let { onStartSubscriptions.add(it) }

        // On RELOGIN the existing video controller is stopped and re-initialised.
        loginService.getLoginState()
            .subscribeOn(Schedulers.io())
            .filter { state -> ILoginService.LoginState.RELOGIN == state }
            .observeOn(UIScheduler.uiThread())
            .subscribe({ reconnectToStream() }, { e: Throwable ->
                handleThrowable(
                    e
                )
            })
            .let { onStartSubscriptions.add(it) }
        // Only show_fans_list, which navigates inside nav_host_fragment, and show_user, which
        // reads user_id and stream_id from the arguments, are handled. Other action ids are
        // ignored.
        navigationCommandProvider.getCommandFlow()
            .ofType(NavigationCommand.To::class.java)
            .map { it.directions }
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ navDirections ->
                when (navDirections.actionId) {
                    R.id.show_fans_list ->
                        root
                            .findViewById<View>(R.id.nav_host_fragment)
                            .findNavController()
                            .navigate(navDirections)
                    R.id.show_user -> {
                        val arguments = navDirections.arguments
                        videoStreamNavigator.showUserInfo(
                            this,
                            arguments.getLong("user_id"),
                            arguments.getLong("stream_id"),
                            "fans_list"
                        )
                    }
                }
            }, { e ->
                handleThrowable(
                    e
                )
            })
            .let { onStartSubscriptions.add(it) }
        startWatchStream()
    }

    // The keyboard stays hidden when the window regains focus, and the window resizes for it when
    // it opens.
    override fun onPause() {
        super.onPause()
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    // The null checks matter when onCreate returned early without setContentView, since the
    // synthetic views are then absent.
    override fun onDestroy() {
        super.onDestroy()
        val streamerViewer = streaming_state
        if (streamerViewer != null) {
            streamerViewer.clear()
        }
        val viewTreeObserver = root?.viewTreeObserver
        viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    // While the message panel is shown, Back only leaves typing mode. Otherwise it logs the close
    // reason, sends LEAVE and stops the controller before finishing.
    override fun onBackPressed() {
        if (message_panel.visibility != View.GONE) {
            showControls()
            root.setInterceptHorizontalScrollEnabled(true)
        } else {
            UnifyStatistics.clientStreamCloseReason("view", "user_tap_close")
            UnifyStatistics.clientTapCloseStream("back_button")
            streamUseCases.manageStreamViewing(ManageStreamViewingAction.LEAVE)
            videoStreamViewingFragment?.stopController()
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tooltip text depends on the rating score type, RUBLES having its own cash text.
            R.id.score_container -> {
                val text = when (streamRatingUseCases.getRatingScoreType()) {
                    RatingScore.RUBLES -> L10n.localize("withdrawal_stream_rating_viewer_cash_tooltip")
                    else -> L10n.localize("withdrawal_stream_rating_viewer_info")
                }
                ToolTip.show(v, text, ToolTip.ArrowPosition.TOP, true)
            }
            R.id.close -> onBackPressed()
            R.id.chat -> {
                withStreamInfo(streamId) { }
                // Typing mode: horizontal swipe interception is turned off so the panel cannot
                // slide. hideControls runs first because it hides the message panel, which is then
                // made visible and focused.
                if (!commentBlocked) {
                    root.setInterceptHorizontalScrollEnabled(false)
                    hideControls()
                    message_panel.visibility = View.VISIBLE
                    streamMessagePanelFragment?.focus()
                    // 3 and 4 are ConstraintSet.TOP and BOTTOM. The top of chat_wrapper is
                    // anchored under score_viewers_container while typing, and showControls moves
                    // it back under tts_wrapper.
                    with(ConstraintSet()) {
                        clone(area_controls)
                        connect(
                            R.id.chat_wrapper,
                            3,
                            R.id.score_viewers_container,
                            4
                        )
                        applyTo(area_controls)
                    }
                } else {
                    DialogBuilder.showToastLong("streaming_ban_comment_info")
                }
            }
            R.id.share -> {
                videoStreamNavigator.share(supportFragmentManager, streamId, DEFAULT_STAT_SOURCE)
            }
        }
    }

    // Estimates keyboard height from the visible frame. For a 2000 px screen, a 100 px nav bar and
    // no cutout, r.bottom 1200 gives 700, which is above 300 (15%), so the keyboard counts as
    // open.
    override fun onGlobalLayout() {
        val r = Rect()
        root.getWindowVisibleDisplayFrame(r)
        val screenHeight = root.rootView.height

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keyboardHeight = screenHeight - r.bottom - navBarHeight + cutOutHeight

        val isKeyboardOpened = keyboardHeight > screenHeight * 0.15
        // Detects the open-to-closed transition while still in typing mode, meaning the panel is
        // shown and the controls hidden, and turns swipe interception back on.
        if (!isKeyboardOpened && controlsHidden && keyboardOpened && message_panel.visibility != View.GONE) {
            root.setInterceptHorizontalScrollEnabled(true)
        }
        keyboardOpened = isKeyboardOpened
    }

    // Real display height minus the visible frame's height and top. A real height of 2340 with
    // frame top 80 and height 2130 gives 130.
    private fun getNavBarHeight(): Int {
        val r = Rect()
        val metrics = DisplayMetrics()
        window.decorView.getWindowVisibleDisplayFrame(r)
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels - r.height() - r.top
    }

    // Does nothing for null. Each call sets fresh click listeners and adds another subscription on
    // the user's changes to onCreateSubscriptions.
    private fun setUpHeader(streamer: UserInfo?) {
        streamer?.let {
            streamer_info.setOnDebouncedClickListener {
                videoStreamNavigator.showUserInfo(
                    this,
                    streamer.id,
                    streamId,
                    "avatar_of_streamer"
                )
            }
            subscribe.setOnClickListener {
                videoStreamNavigator.showSubscribeOnUser(
                    streamer.id,
                    true,
                    "stream_header"
                )
                // Updated at once so hideControls and showControls leave the subscribe button
                // alone; its visibility follows observeSubscriptionState.
                userSubscribeState = UserInfo.SubscriptionType.SUBSCRIBED
            }
            observeSubscriptionState(streamer, subscribe)
        }
    }

    private fun fillHeader(streamer: UserInfo) {
        header_avatar.showSmallUserAva(
            streamer.toSharedUser(),
            ShapeProvider.CIRCLE,
            false
        )
        user_info.setUser(
            streamer.toSharedUser(),
            richTextInteractor,
            userUseCases
        )
        // The subscribe button is shown only while the stored state is UNSUBSCRIBED.
        subscribe.setVisibility(userSubscribeState == UserInfo.SubscriptionType.UNSUBSCRIBED)
    }

    // Sends JOIN once, then WATCHING at once and every 5 seconds on the io scheduler until
    // onStartSubscriptions is disposed.
    private fun startWatchStream() {
        streamUseCases.manageStreamViewing(ManageStreamViewingAction.JOIN)
        Flowable.interval(0, 5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ streamUseCases.manageStreamViewing(ManageStreamViewingAction.WATCHING) }, { e: Throwable ->
                handleThrowable(e)
            })
            .let { onStartSubscriptions.add(it) }
    }

    // Each tap records a local like at once. Taps are then batched per 300 ms window and sent as
    // one count: three taps in one window give manageStreamViewingLike(3), and empty windows are
    // dropped. Taps emit nothing when currentUser or its id is null.
    private fun observeLikeClicks() {
        Flowable.create<Long>({ emitters ->
            val clickListener = View.OnClickListener {
                if (!emitters.isCancelled) {
                    currentUser?.userId?.let(emitters::onNext)
                }
            }
            like.setOnClickListener(clickListener)
            likes_animation.setOnClickListener(clickListener)
        }, BackpressureStrategy.BUFFER)
            .doOnNext { streamUseCases.addCurrentUserLike(streamId) }
            .buffer(STREAM_DATA_DELAY.toLong(), TimeUnit.MILLISECONDS)
            .filter { ids: List<Long> -> ids.isNotEmpty() }
            .map { ids: List<Long> -> ids.size.toLong() }
            .observeOn(Schedulers.io())
            .subscribe(streamUseCases::manageStreamViewingLike, ::handleThrowable)
            .let { onCreateSubscriptions.add(it) }
    }

    // Shows the subscribe button only while the user's latest state is UNSUBSCRIBED.
    private fun observeSubscriptionState(user: UserInfo, subscribeButton: View) {
        user.changes
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ userInfo ->
                subscribeButton.setVisibility(userInfo.subscribeState == UserInfo.SubscriptionType.UNSUBSCRIBED)
            }, ::handleThrowable)
            .let { onCreateSubscriptions.add(it) }
    }

    // By default the chat messages stay visible. Subscribe is hidden only when it can be visible,
    // and share only when visible, so a private stream's share stays GONE. The final
    // hideInputContainer is why callers show the message panel afterwards.
    private fun hideControls(withMessages: Boolean = false) {
        controlsHidden = true
        chat.visibility = View.INVISIBLE
        val viewsToHide = mutableListOf<View>(
            close, tts_wrapper, paid, diamond_paid, gift, paid_super_like,
            paid_vote_up, like, likes_animation,
            score_viewers_container, streamer_info, rating
        )
        if (userSubscribeState == UserInfo.SubscriptionType.UNSUBSCRIBED) {
            viewsToHide.add(subscribe)
        }
        if (share.visibility == View.VISIBLE) {
            viewsToHide.add(share)
        }
        if (withMessages) {
            viewsToHide.add(chat_fragment)
        }
        viewsToHide.forEach {
            AnimationUtils.animateViewVisibility(it, View.INVISIBLE, duration = 200L)
        }

        hideInputContainer()
    }

    // Returns early when the controls are already shown. The chat button is drawn at 0.5 alpha
    // when comments are blocked. Share reappears only after stream info confirms a non-private
    // stream. Finally chat_wrapper is anchored back under tts_wrapper.
    internal fun showControls() {
        if (!controlsHidden) return
        hideInputContainer()

        controlsHidden = false
        if (userSubscribeState == UserInfo.SubscriptionType.UNSUBSCRIBED) {
            AnimationUtils.animateViewVisibility(subscribe, View.VISIBLE)
        }
        val alpha = if (commentBlocked) SEMI_TRANSPARENT else NON_TRANSPARENT
        AnimationUtils.animateViewVisibility(chat, View.VISIBLE, alpha)

        val viewsToShow = mutableListOf<View>(
            tts_wrapper, paid, diamond_paid,
            gift, paid_super_like, paid_vote_up, like, likes_animation, score_viewers_container,
            streamer_info, rating, close
        )
        withStreamInfo(streamId) {
            // hide share button for private streams
            if (it.type != StreamingTypes.PRIVATE.value) {
                AnimationUtils.animateViewVisibility(share, View.VISIBLE, duration = 150L)
            }
        }
        if (chat_fragment.visibility != View.VISIBLE) {
            viewsToShow.add(chat_fragment)
        }
        viewsToShow.forEach {
            AnimationUtils.animateViewVisibility(it, View.VISIBLE, duration = 150L)
        }
        with(ConstraintSet()) {
            clone(area_controls)
            connect(R.id.chat_wrapper, 3, R.id.tts_wrapper, 4)
            applyTo(area_controls)
        }
    }

    // Hides the message panel only if it is not already GONE.
    internal fun hideInputContainer() {
        if (message_panel.visibility != View.GONE) {
            message_panel.visibility = View.GONE
        }
    }

    // An empty result becomes an empty list. The top coin user is the first entry without giftId,
    // the top diamond user the first with one, and 0 if none. For [(user 5, no gift), (user 9,
    // gift 3)] that gives coins 5 and diamonds 9. An error is logged and no sheet opens.
    internal fun showViewersBottomSheet() {
        streamUseCases.getStreamPaidRatingListMaybe(streamId)
            .switchIfEmpty(Maybe.just(listOf()))
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { ratingList ->
                val topCoinsUserId = ratingList.find { it.giftId == null }?.userId ?: 0L
                val topDiamondsUserId = ratingList.find { it.giftId != null }?.userId ?: 0L
                withStreamInfo(streamId) { streamInfo ->
                    videoStreamNavigator.showViewers(
                        this,
                        streamId,
                        streamInfo.getFirstStreamerId(),
                        topDiamondsUserId,
                        topCoinsUserId
                    )
                }
            }.let { onStartSubscriptions.add(it) }
    }

    // Collapses any fully shown combo view, restoring its button, before the gift UI opens.
    internal fun sendGift() {
        if (super_like_combo_view.visibility == View.VISIBLE && super_like_combo_view.scaleX == NON_TRANSPARENT) {
            super_like_combo_view.comboLikeViewSetVisibility(false, paid_super_like)
        }

        if (vote_up_combo_view.visibility == View.VISIBLE && vote_up_combo_view.scaleX == NON_TRANSPARENT) {
            vote_up_combo_view.comboLikeViewSetVisibility(false, paid_vote_up)
        }

        withStreamInfo(streamId) {
            val streamerId = it.getFirstStreamerId()
            videoStreamNavigator.sendGift(this, streamId, streamerId, DEFAULT_STAT_SOURCE)
        }
    }

    // Vibrates, tags the statistic as a combo tap when the combo is fully shown, and sends a COINS
    // paid action. The callback then replays the combo animation.
    private fun sendVoteUp() {
        simpleVibrate(config?.comboVibrateDuration ?: 5L)
        val statSource = if (isVoteUpComboVisible()) {
            COMBO_STAT_SOURCE
        } else {
            DEFAULT_STAT_SOURCE
        }
        withStreamInfo(streamId) {
            val streamerId = it.getFirstStreamerId()
            videoStreamNavigator.sendSuperLike(
                this,
                streamId,
                streamerId,
                VideoStreamPaid.Currency.COINS,
                statSource
            ) {
                vote_up_combo_view.playAnimation()
            }
        }
    }

    // Same flow as sendVoteUp but with DIAMONDS and the super-like combo view.
    private fun sendSuperLike() {
        simpleVibrate(config?.comboVibrateDuration ?: 5L)
        val statSource = if (isSuperLikeComboVisible()) {
            COMBO_STAT_SOURCE
        } else {
            DEFAULT_STAT_SOURCE
        }
        withStreamInfo(streamId) {
            val streamerId = it.getFirstStreamerId()
            videoStreamNavigator.sendSuperLike(
                this,
                streamId,
                streamerId,
                VideoStreamPaid.Currency.DIAMONDS,
                statSource
            ) {
                super_like_combo_view.playAnimation()
            }
        }
    }

    // Fully shown means visible with scaleX exactly 1.0, so a combo still scaling does not count.
    internal fun isVoteUpComboVisible() = vote_up_combo_view.visibility == View.VISIBLE && vote_up_combo_view.scaleX == NON_TRANSPARENT

    internal fun isSuperLikeComboVisible() = super_like_combo_view.visibility == View.VISIBLE && super_like_combo_view.scaleX == NON_TRANSPARENT

    // Only the end of an animation runs endAction; a cancel does not.
    private fun LottieAnimationView.setComboAnimatorListener(endAction: () -> Unit) {
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                endAction()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    // Scale-animates the combo view in or out. When the animation ends, the button's text and icon
    // are hidden while the combo shows and restored when it hides, and hiding also cancels the
    // Lottie animation.
    internal fun LottieAnimationView.comboLikeViewSetVisibility(isVisible: Boolean, actionView: StreamActionItemView) {
        visibleScaleAnimate(
            if (isVisible) View.VISIBLE else View.GONE,
            endAction = {
                val actionVisibility = if (isVisible) View.INVISIBLE else View.VISIBLE
                actionView.setTextVisibility(actionVisibility)
                actionView.setIconVisibility(actionVisibility)
                if (!isVisible) cancelAnimation()
            }
        )
    }

    @JvmName("comboLikeViewSetVisibilityOf") // the extension above has the same JVM signature
    internal fun comboLikeViewSetVisibility(view: LottieAnimationView, isVisible: Boolean, actionView: StreamActionItemView) =
        view.comboLikeViewSetVisibility(isVisible, actionView)

    // Creates the video fragment only if none exists, config is present and the token is
    // non-empty. State loss is allowed because auth can arrive after state is saved. RTC events
    // are subscribed only when a fragment is created here.
    private fun showViewerFragment() {
        withStreamAuth(streamId) { streamAuth: StreamAuth ->
            val config = this.config
            if (videoStreamViewingFragment == null && config != null && !TextUtils.isEmpty(streamAuth.token)) {
                // A missing current user yields id 0 and an empty nick in the connection config.
                val connectionConfig = ConnectionConfig(
                    SocketAddress(config.address, config.port),
                    streamAuth.uuid,
                    streamAuth.token,
                    currentUser?.userId ?: 0,
                    0,
                    currentUser?.nick ?: "",
                    config.allowDirectWatching,
                    config.controllerFlags
                )
                videoStreamViewingFragment = VideoStreamViewingFragment.create(connectionConfig)
                videoStreamViewingFragment?.let { fragment ->
                    supportFragmentManager.beginTransaction()
                        .add(R.id.streaming_container, fragment, "streamViewer")
                        .commitAllowingStateLoss()
                }
                streamUseCases.getStreamViewingEventsFlow()
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({ onRtcEvent(it) }, ::handleThrowable)
                    .let { onStartSubscriptions.add(it) }
            }
        }
    }

    // Shows a one-button error dialog and finishes the activity when it emits a result; dialog
    // errors are logged and swallowed.
    private fun notifyError(text: String) {
        commonNavigator.showConfirmUi(
            supportFragmentManager,
            "",
            L10n.localize("ok"),
            "",
            text,
            L10n.localize("error"),
            ICommonNavigator.ConfirmUiStyle.HORIZONTAL_ACTIONS
        )
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { finish() }
            .let { onCreateSubscriptions.add(it) }
    }

    // Every event other than JOIN_CHANNEL and DISCONNECT that leaves watching stops the timer.
    // With limit 5, DISCONNECTs reconnect while the counter is 0 to 5, which is six attempts, and
    // the seventh is turned into ERROR.
    internal fun onRtcEvent(rtcEvent: RtcEventTypes) {
        when (rtcEvent) {
            RtcEventTypes.JOIN_CHANNEL -> {
                reconnectCounter = 0
                streaming_container.visibility = View.VISIBLE
                streaming_state.setState(StreamStatesView.StreamStates.CONNECTED_TO_STREAM)
                trackStartTime()
            }
            RtcEventTypes.LEAVE_CHANNEL -> {
                trackStopTime()
            }
            RtcEventTypes.ERROR -> {
                streaming_state.setState(StreamStatesView.StreamStates.ERROR_CONNECT_STREAM)
                trackStopTime()
            }
            RtcEventTypes.CONNECTION_LOST -> {
                streaming_state.setState(StreamStatesView.StreamStates.RECONNECTING_TO_STREAM)
                streaming_container.visibility = View.GONE
                trackStopTime()
            }
            RtcEventTypes.STREAM_PAUSED -> {
                streaming_state.setState(StreamStatesView.StreamStates.PAUSE)
                trackStopTime()
            }
            RtcEventTypes.STREAMER_HAS_GO_OFFLINE -> {
                streaming_state.setState(StreamStatesView.StreamStates.STREAMER_OFFLINE)
                trackStopTime()
            }
            RtcEventTypes.STREAM_FINISHED -> {
                trackStopTime()
                streamFinished()
            }
            RtcEventTypes.STREAM_ERROR_VIOLATION_REASON -> {
                trackStopTime()
                streamFinished()
            }
            RtcEventTypes.DISCONNECT -> {
                if (reconnectCounter > maxReconnectCount) {
                    UnifyStatistics.clientStreamCloseReason("view", "cannot_reconnect")
                    onRtcEvent(RtcEventTypes.ERROR)
                    return
                }
                reconnectCounter++
                reconnectToStream()
            }
            else -> {
                // no-op
            }
        }
    }

    // Restarts the controller of the current video fragment; it does nothing when there is none.
    private fun reconnectToStream(): VideoStreamViewingFragment? {
        val viewingFragment = videoStreamViewingFragment
        if (viewingFragment != null) {
            viewingFragment.stopController()
            viewingFragment.initController()
        }
        return viewingFragment
    }

    // Asks for a refreshed profile of the first streamer; errors are logged and swallowed.
    private fun updateStreamerProfile() {
        streamUseCases
            .getStreamInfoMaybe(streamId)
            .subscribeOn(Schedulers.io())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { info: StreamInfo ->
                userUseCases.requestUserProfile(
                    info.streamersIds.first(),
                    true
                )
            }
            .let { onCreateSubscriptions.add(it) }
    }

    // The profile refresh runs on every call, before the guard. Showing the finished info,
    // stopping the controller and finishing happen only once.
    private fun streamFinished() {
        updateStreamerProfile()
        if (streamFinishedShown) return
        streamFinishedShown = true
        videoStreamNavigator.showStreamingFinishedInfo(this, streamId)
        videoStreamViewingFragment?.stopController()
        finish()
    }

    private fun trackStartTime() {
        startTime = System.currentTimeMillis()
    }

    // Reports the span since the last join: a join at 10 000 and a stop at 70 000 log 60 000 ms.
    // startTime is not cleared, so each later stop measures from that same join.
    private fun trackStopTime() {
        val now = System.currentTimeMillis()
        val diffTime = now - startTime
        if (startTime > 0 && diffTime >= 0) {
            UnifyStatistics.clientStreaming(diffTime, "view")
        }
    }

    // Does nothing for id 0, runs the consumer on the UI thread, and skips it silently on empty or
    // error. The subscription always goes into onStartSubscriptions, even when called from
    // onCreate.
    private fun withStreamInfo(
        streamId: Long,
        streamInfoConsumer: (StreamInfo) -> Unit
    ) {
        if (streamId == 0L) return
        streamUseCases.getStreamInfoMaybe(streamId)
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { streamInfo -> streamInfoConsumer(streamInfo) }
            .let { onStartSubscriptions.add(it) }
    }

    // Same contract as withStreamInfo, but for stream auth.
    private fun withStreamAuth(
        streamId: Long,
        streamInfoConsumer: (StreamAuth) -> Unit
    ) {
        if (streamId == 0L) return
        streamUseCases.getStreamAuthMaybe(streamId)
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { streamAuth -> streamInfoConsumer(streamAuth) }
            .let { onStartSubscriptions.add(it) }
    }

    // While the message panel is visible, a touch outside it is consumed. The touch leaves typing
    // mode: unfocus, show controls and re-enable swipe interception. Raw coordinates are rounded
    // to match screen positions.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (message_panel.visibility == View.VISIBLE) {
            val pointer = Point(ev.rawX.roundToInt(), ev.rawY.roundToInt())
            if (!isPointInsideViewBounds(message_panel, pointer)) {
                streamMessagePanelFragment?.unfocus()
                showControls()
                root.setInterceptHorizontalScrollEnabled(true)
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Shifts the view's local drawing rect by its screen position. A 1080×200 view at screen (0,
    // 1500) covers y 1500 to 1700, so the point (500, 1600) is inside.
    private fun isPointInsideViewBounds(view: View, pointer: Point): Boolean {
        val rect = Rect()
        view.getDrawingRect(rect)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        rect.offset(location[0], location[1])

        return rect.contains(pointer.x, pointer.y)
    }
}
