/*
 * Declares the use-case contract for video streams, covering the streaming controller, streamer
 * and viewer actions, and stream data read as RxJava streams. Methods named with Flow return
 * Flowables that can emit many times, while Maybe variants yield at most one value or complete
 * empty. Several values have both a writer and a reader here, such as setStreamState with
 * getStreamState and getStreamStateFlow, setTtsState with getTtsStateFlow, and
 * setStreamViewingInfo with getStreamViewingInfoFlow. Purchases are not done directly but handed
 * back as IPurchaseExecutor objects for the billing layer to run.
 */
package drug.vokrug.videostreams

import android.content.Context
import com.squareup.picasso.Picasso
import drug.vokrug.billing.IPurchaseExecutor
import io.reactivex.Flowable
import io.reactivex.Maybe
import org.json.JSONException
import zennonia.controller.StreamingController

interface IVideoStreamUseCases {
    fun pauseStreamingController()
    /**
     * The caller supplies the start-stream action as a callback; when it runs is left to the
     * implementation.
     */
    fun resumeStreamingController(startStreamAction: () -> Unit)
    fun stopStreamingController()
    fun resetStreamingController()
    /**
     * Takes the streaming type together with the initial member user ids.
     */
    fun manageStreamingInit(type: StreamingTypes, members: List<Long>)

    /**
     * Kotlin has no checked exceptions, so this annotation only makes Java callers catch
     * JSONException.
     */
    @Throws(JSONException::class)
    fun sendTtsToViewers(ttsMessage: StreamChatMessage)
    fun getTtsListFlow(streamId: Long): Flowable<List<StreamChatMessage>>

    fun addStreamParticipant(streamId: Long, streamerId: Long)
    /**
     * Takes a bare ManageStreamingActions code; the manageStreaming methods below carry their own
     * arguments.
     */
    fun manageStreaming(action: ManageStreamingActions)
    fun manageStreamingAddViewers(newMembers: List<Long>)
    fun manageStreamingKickViewer(userId: Long)
    fun manageStreamingSetCommentsAllowedStatus(userId: Long, status: Boolean)
    fun manageStreamingChangeMinTtsPrice(minTtsPrice: Long)
    fun manageStreamViewing(action: ManageStreamViewingAction)
    /**
     * unique defaults to 0 when omitted, so plain comments need only text and diamondAmount.
     */
    fun manageStreamViewingComment(text: String, diamondAmount: Long, unique: Long = 0)
    fun manageStreamViewingLike(count: Long)
    /**
     * Only isForStreamer is required; without JvmOverloads these Kotlin defaults do not apply to
     * Java callers, who must pass every argument.
     */
    fun getStreamingController(isForStreamer: Boolean, context: Context? = null, views: Any? = null,
                               authData: Any? = null,
                               host: String = "",
                               port: Int = 0,
                               streamUUID: String = ""): StreamingController
    fun getStreamState(): StreamStates
    /**
     * The reason string goes with each state change, so callers must give one even when setting a
     * state.
     */
    fun setStreamState(state: StreamStates, reason: String)
    fun getStreamingInfoFlow(): Flowable<StreamingInfo>
    fun setStreamerDelegate(delegate: StreamingDelegate)
    fun setSubscribersBeforeStream(subscribersCount: Long)
    fun getSubscribersBeforeStream(): Long
    fun setInternalEvent(event: StreamingInternalEvents)
    fun getInternalEventFlow(): Flowable<StreamingInternalEvents>
    fun getStreamViewingInfoFlow(): Flowable<StreamViewingInfo>
    fun getStreamViewingEventsFlow(): Flowable<RtcEventTypes>
    fun setStreamViewingInfo(info: StreamViewingInfo)
    fun resetStreamViewingInfo()
    fun isStreamingEnabled(): Boolean
    fun setFrontCamera(isUseFrontCamera: Boolean)

    fun getHosterUserId(streamId: Long): Flowable<Long>
    fun getStreamInfoMaybe(streamId: Long): Maybe<StreamInfo>
    fun getStreamHosterInfoFlow(userId: Long): Flowable<StreamHosterInfo>
    fun getStreamHosterInfoMaybe(userId: Long): Maybe<StreamHosterInfo>
    /**
     * Pages viewers with a limit and a nullable cursor, giving at most one result per call.
     */
    fun getStreamViewers(streamId: Long, limit: Long, cursor: String?): Maybe<StreamViewersRequestResult>
    fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>>
    fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>>
    fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>)
    fun getStreamInfoFlow(streamId: Long): Flowable<StreamInfo>
    fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>>
    fun setStreamInfoList(list: List<StreamInfo>)
    fun requestStreamingAccessState()

    fun updateStreamInfoLegacy(streamInfo: StreamInfo, isFinished: Boolean)

    fun resetStreamingInfo()
    /**
     * Paired with stopListenStreamUpdates below for the same stream id.
     */
    fun listenStreamUpdates(streamId: Long)

    fun stopListenStreamUpdates(streamId: Long)
    /**
     * Returned as a Set, so each finished stream id appears at most once per emission.
     */
    fun getFinishedStreamsIdsFlow(): Flowable<Set<Long>>

    fun getRandomStreamIdMaybe(): Maybe<Long>

    fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuth>>
    fun getStreamAuthMaybe(streamId: Long): Maybe<StreamAuth>

    fun requestGifts()
    fun getStreamAvailableGiftsFlow(): Flowable<List<StreamAvailableGift>>
    /**
     * Argument order differs between these two executors: gift takes streamId before userId, vote
     * takes userId first; both are Long, so swapping them still compiles.
     */
    fun getSendStreamGiftPurchaseExecutor(streamId: Long, userId: Long, giftId: Long, statSource: String): IPurchaseExecutor
    fun getSendStreamVotePurchaseExecutor(userId: Long, streamId: Long, superLikeCurrency: Long, statSource: String): IPurchaseExecutor
    fun requestLastGiftAndSuperLikeForStream(streamId: Long)
    fun addCurrentUserLike(streamId: Long)

    fun canShowDiamondGiftAnimation(): Boolean
    /**
     * reset defaults to false; the list and its has-more flag are exposed per type by the two
     * flows below.
     */
    fun requestStreamList(type: StreamListType, reset: Boolean = false)
    fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>>
    fun getStreamsListHasMore(type: StreamListType): Flowable<Boolean>
    fun getStreamsListOrder(): List<StreamListType>

    fun getStreamPicasso(): Picasso
    fun getPreviewSize(): Int
    /**
     * Nullable here although setStreamerDelegate takes a non-null delegate, so callers must handle
     * none being set.
     */
    fun getStreamerDelegate(): StreamingDelegate?
    fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>>
    fun getEarnedCashFlow(streamId: Long): Flowable<StreamEarnedCash>
    fun getStreamAmountConfigEnabledFlow(): Flowable<Boolean>
    fun updateEarnedCurrencyBalance(streamId: Long, earnedCash: StreamEarnedCash)

    fun getStreamStateFlow(): Flowable<StreamStates>
    fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>>
    fun getStreamPaidRatingListMaybe(streamId: Long): Maybe<List<VideoStreamPaidRatingElement>>
    fun getStreamLikesFlow(streamId: Long): Flowable<Pair<Long, Int>>
    fun getStreamMaxViewersCountFlow(streamId: Long): Flowable<Long>
    /**
     * Nullable, so callers must handle a null finish time.
     */
    fun getStreamingBlockFinishTimeMs(): Long?
    fun isCurrentUserStreamOwner(streamInfo: StreamInfo): Boolean
    /**
     * Same check as isCurrentUserStreamOwner but for any given user id.
     */
    fun isUserStreamOwner(streamInfo: StreamInfo, userId: Long): Boolean

    fun isStreamFinishedFlow(streamId: Long): Flowable<Boolean>

    fun getStreamMinTtsPriceFlow(streamId: Long): Flowable<Long>
    fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid)
    fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement)
    fun deletePaidsForStream(streamId: Long)
    fun needAlwaysConfirmLike(): Boolean
    fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator)
    fun setSubscriptionState(userId: Long, enabled: Boolean)
    fun getTtsStateFlow(): Flowable<TtsState>
    fun setTtsState(ttsState: TtsState)
    fun dropChat(streamId: Long)
}
