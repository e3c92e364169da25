/*
 * Contract between the streaming controls screen and its view model. State reaches the view in two
 * ways: LiveData fields for control visibility, counters and texts, and RxJava Flowables for
 * dialogs, tips, share requests, score text and stream events. The view calls back through the
 * on-click handlers and through calls that move the screen between preview, the start area, a
 * started stream, lost and restored connection, and closing. Several fields are MutableLiveData,
 * so the view can also write them directly.
 */
package drug.vokrug.video.presentation.streaming

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drug.vokrug.AnimationData
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.User
import drug.vokrug.video.presentation.views.StreamStatesView
import drug.vokrug.videostreams.ToolTipItemViewState
import io.reactivex.Flowable

interface IVideoStreamingControlsViewModel {

    /**
     * Score badge state: the value text together with a scale and a shadow visibility to apply to
     * it.
     */
    data class ShowScoreViewState(
        val scoreValue: String,
        val scale: Float,
        val shadowVisibility: Int
    )

    /**
     * The last gift and last super-like user ids are nullable, so consumers must handle either
     * being absent.
     */
    data class ShowViewersData(
        val streamId: Long,
        val streamerId: Long,
        val lastGiftUserId: Long?,
        val lastSuperLikeUserId: Long?
    )

    data class LowVolumeNoticeViewState(val isShow: Boolean)

    /**
     * The visibility is a plain Int and startTimer is a separate flag, so the view can show the
     * timer without starting it.
     */
    data class CountdownTimerViewState(val visibility: Int, val startTimer: Boolean)

    fun scoreIconResId(): Int

    fun setPreviewStarted(needAnimation: Boolean)

    /**
     * Being mutable, this camera choice can be set by the view as well as read.
     */
    val useFrontCamera: MutableLiveData<Boolean>
    val switchCameraStartButtonVisibility: Int
    fun getSwitchCameraIconRes(isUseFrontCamera: Boolean): Int

    fun getPrivateButtonIconRes(isStreamPrivate: Boolean): Int

    val switchCameraButtonVisibility: LiveData<Int>

    /**
     * showViewersFlow carries ShowViewersData; streamStartedFlow carries a pair of Longs, the same
     * type that setStreamStarted takes as streamAndUser.
     */
    val showViewersFlow: Flowable<ShowViewersData>
    val streamStartedFlow: Flowable<Pair<Long, Long>>
    /**
     * The element type is nested in the implementation class, so this interface cannot be compiled
     * without VideoStreamingControlsViewModelImpl.
     */
    val streamInternalEventsFlow: Flowable<VideoStreamingControlsViewModelImpl.ControlsInternalEvents>

    val animateLikes: LiveData<Int>
    val likesAnimationVisibility: LiveData<Int>
    val paidsVisibility: LiveData<Int>
    val diamondPaidsVisibility: LiveData<Int>
    /**
     * These areas carry AnimationData instead of a plain Int, unlike the other visibility fields.
     */
    val chatVisibility: LiveData<AnimationData>
    val paidRatingVisibility: LiveData<AnimationData>
    val scoreVisibility: LiveData<AnimationData>
    val headerVisibility: LiveData<AnimationData>
    val startStreamAreaVisibility: LiveData<AnimationData>
    val actionsVisibility: LiveData<AnimationData>
    val closeButtonVisibility: LiveData<AnimationData>
    val shareButtonVisibility: LiveData<Int>
    val privateButtonVisibility: LiveData<Int>
    val privateStreamIconVisibility: LiveData<Int>
    val activeModersIndicatorVisibility: LiveData<Int>
    val activeModersCountText: LiveData<String>
    val likesText: LiveData<String>
    val streamStatesViewStub: LiveData<StreamStatesView.StreamStates>
    val streamingStateStubUserInfo: Pair<Long, String>

    /**
     * The String parameters of showCloseBS, showError and showFatalError have the same type as the
     * elements of showCloseBottomSheetFlow, showErrorDialogFlow and showFatalErrorDialogFlow.
     */
    fun showCloseBS(title: String)

    fun showError(error: String)

    val showModeratorsTip: Flowable<String>
    val showScoreTip: Flowable<String>
    val showViewersCounterTip: Flowable<Pair<String, String>>

    fun changeStreamStartButton(isStreamPrivate: Boolean)

    val publicStreamingStartButtonText: String

    val privateStreamingStartButtonText: String

    /**
     * This flag is mutable; changeStreamStartButton and getHeaderLabelText both take the same
     * private or public choice as a parameter.
     */
    val isStreamPrivateChecked: MutableLiveData<Boolean>

    fun getHeaderLabelText(isPrivate: Boolean): String

    fun showFatalError(error: String)

    val currentUser: User
    val showCloseBottomSheetFlow: Flowable<String>
    val showFatalErrorDialogFlow: Flowable<String>
    val showErrorDialogFlow: Flowable<String>
    /**
     * Each share event pairs a list of users with an Int, whereas sharePrivateStream takes only
     * user ids.
     */
    val shareStreamFlow: Flowable<Pair<List<ExtendedUser>, Int>>
    val publicStreamStartButtonVisibility: MutableLiveData<Int>
    val privateStreamStartButtonVisibility: MutableLiveData<Int>
    val streamingRulesText: String
    val viewersText: MutableLiveData<String>
    val voteUpCountText: MutableLiveData<String>
    val superLikesCountText: MutableLiveData<String>
    val scoreTextFlow: Flowable<String>
    val showScoreTextFlow: Flowable<ShowScoreViewState>
    val onboardingTipViewState: Flowable<ToolTipItemViewState>
    fun onPrivateClicked()

    fun onShareClicked()

    fun onEnterInPipClicked()

    fun onStreamerScoreClicked()

    fun onViewersClicked()

    fun onSwitchCameraClicked()

    fun onStartStreamClicked()

    fun onCancelStreamStartClicked()

    fun onCloseClicked()

    fun onConfirmClose()

    fun onPermissionsClicked()

    fun showStartStreamArea(needAnimation: Boolean)

    fun isPipAvailable(): Boolean

    fun showWaitPermissions()

    fun prepareViewsForStartedStream(needAnimation: Boolean)

    fun sharePrivateStream(listUsersId: List<Long>)

    fun hideStartStreamArea(needAnimation: Boolean)

    fun hideAllControls(needAnimation: Boolean)

    fun setStreamStarted(streamAndUser: Pair<Long, Long>)

    fun closeWithoutResults()

    fun setLostConnection()

    fun setRestoreConnection()

    fun isPrivateStreamAvailable(): Boolean

    /**
     * A SpannableString, so the label can carry styled spans rather than plain text.
     */
    val streamStartsInLabelText: SpannableString

    /**
     * The notice is shown or hidden through the isShow flag, and hideLowVolumeNotice is the view's
     * call to dismiss it.
     */
    val lowVolumeNoticeViewStateFlow: Flowable<LowVolumeNoticeViewState>

    fun hideLowVolumeNotice()

    val countdownTimerViewStateFlow: Flowable<CountdownTimerViewState>
}
