/*
 * Declares the central stream data contract, covering stream and hoster info, chat, stream lists,
 * auth, gifts and votes, paid ratings, viewers and streaming control. Reads come in several forms:
 * Flowables for ongoing observation, Maybes for one-shot requests that may finish empty, a Single
 * for the existence check, and a few synchronous getters. Writes are set, insert, update or store
 * calls that return nothing. Several members expose var properties or Rx processors directly, so
 * any holder of the repository can swap shared state or push events into them.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.video.data.server.PaidAnswer
import drug.vokrug.video.data.server.StreamGiftsRequestResult
import drug.vokrug.video.data.server.StreamInfoRequestResult
import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.data.server.StreamSubscriptionState
import drug.vokrug.video.data.server.StreamSuperLikesRequestResult
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.StreamingAccessState
import drug.vokrug.video.data.server.StreamsListRequestResult
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

interface IVideoStreamRepository {


    /**
     * As a Single, it always yields exactly one Boolean or an error, unlike the Maybe-based
     * requests here.
     */
    fun getStreamExistSingle(streamId: Long): Single<Boolean>

    fun getStreamInfoFlow(streamId: Long): Flowable<StreamInfo>
    /**
     * This is the one-shot form of getStreamInfoFlow: at most one StreamInfo, and it may complete
     * empty.
     */
    fun getStreamInfoMaybe(streamId: Long): Maybe<StreamInfo>
    /**
     * Returns the raw StreamInfoRequestResult rather than a StreamInfo.
     */
    fun requestStreamMaybe(streamId: Long): Maybe<StreamInfoRequestResult>
    fun updateStreamInfo(streamInfo: StreamInfo)
    /**
     * This and setStreamInfoList are the batch forms of the single-stream info calls, keyed by a
     * list of stream ids.
     */
    fun getStreamInfoListFlow(streamIds: List<Long>): Flowable<List<StreamInfo>>
    fun setStreamInfoList(streamInfoList: List<StreamInfo>)

    fun getStreamHosterInfoFlow(id: Long): Flowable<StreamHosterInfo>
    fun getStreamHosterInfoMaybe(id: Long): Maybe<StreamHosterInfo>
    fun updateStreamHosterInfo(streamHosterInfo: StreamHosterInfo)

    fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>>
    /**
     * Takes comments and info messages together, while reading splits them between getChatListFlow
     * and getInfoMessagesListFlow.
     */
    fun insertStreamMessages(streamId: Long, commentaries: List<StreamChatMessage>, info: List<StreamInfoMessage>)
    fun insertChatMessage(streamId: Long, msg: StreamChatMessage)
    fun dropChat(streamId: Long)
    /**
     * This is the list form of insertChatMessage.
     */
    fun insertChatMessages(streamId: Long, messages: List<StreamChatMessage>)

    fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>>
    /**
     * Pages a stream list by numeric offset; for example, streamsCount 20 with offset 40 asks for
     * the third page of twenty.
     */
    fun requestStreamListMaybe(type: StreamListType, streamsCount: Long, offset: Long): Maybe<StreamsListRequestResult>

    /**
     * This overload pages by a StreamListDistanceInfo instead of an offset, and the parameter is
     * non-null.
     */
    fun requestStreamListMaybe(type: StreamListType, count: Long, lastDistanceInfo: StreamListDistanceInfo): Maybe<StreamsListRequestResult>

    /**
     * A per-list-type hasMore flag whose setter is setStreamListHasMore.
     */
    fun getStreamListHasMore(type: StreamListType): Flowable<Boolean>
    fun setStreamListHasMore(type: StreamListType, hasMore: Boolean)

    fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>>
    /**
     * Gives a one-shot read of a list type's stream ids, without observing later changes.
     */
    fun getStreamIdsListMaybe(type: StreamListType): Maybe<List<Long>>
    fun deleteStreamsList(type: StreamListType)
    /**
     * Takes the ids, StreamInfos and StreamAuths for one list type as three separate lists.
     */
    fun insertStreamsList(type: StreamListType, streamingIds: List<Long>, streamInfos: List<StreamInfo>, streamAuths: List<StreamAuth>)

    fun getStreamAuthFlow(streamId: Long): Flowable<StreamAuth>
    fun setStreamAuth(streamAuth: StreamAuth)
    /**
     * These are the list forms of the single-stream auth calls.
     */
    fun getStreamAuthListFlow(streamIds: List<Long>): Flowable<List<StreamAuth>>
    fun setStreamAuthList(streamAuthList: List<StreamAuth>)

    /**
     * Both paid actions answer with PaidAnswer and take a nullable commentId. Their argument order
     * differs: sendGiftMaybe takes streamId first, while sendVoteMaybe takes userId first.
     */
    fun sendGiftMaybe(streamId: Long, userId: Long, giftId: Long, commentId: Long?): Maybe<PaidAnswer>
    fun sendVoteMaybe(userId: Long, streamId: Long, superLikesAmount: Long, commentId: Long?): Maybe<PaidAnswer>

    val ttsStateFlow: Flowable<TtsState>
    fun setTtsState(ttsState: TtsState)

    /**
     * requestGifts returns nothing, so the gift list must be read through
     * streamAvailableGiftsFlow.
     */
    fun requestGifts()
    val streamAvailableGiftsFlow: Flowable<List<StreamAvailableGift>>
    /**
     * These two calls page by limit and offset, like the offset overload of
     * requestStreamListMaybe.
     */
    fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamGiftsRequestResult>
    fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamSuperLikesRequestResult>

    /**
     * Returns nothing; the current value is read synchronously through streamingAccessState.
     */
    fun requestStreamingAccessState()
    /**
     * It is mutable and non-null, so it always holds some StreamingAccessState, and any caller can
     * overwrite it.
     */
    var streamingAccessState: StreamingAccessState

    /**
     * Typed Any?, so readers must handle null and cast the value to the type they expect.
     */
    var streamingControllerInstance: Any?

    val streamingInfoFlow: Flowable<StreamingInfo>
    fun setStreamingInfo(streamingInfo: StreamingInfo)

    /**
     * A BehaviorProcessor replays the latest StreamStates to each new subscriber. Since the
     * processor itself is exposed, any caller can also push states into it with onNext.
     */
    val streamStateProcessor: BehaviorProcessor<StreamStates>

    /**
     * Emitted as a Set, so a stream id appears at most once in each emission.
     */
    val finishedStreamsIdsFlow: Flowable<Set<Long>>
    fun addFinishedStreamId(streamId: Long)

    /**
     * A PublishProcessor delivers only events emitted after subscription, so late subscribers miss
     * earlier internal events.
     */
    val internalEventsProcessor: PublishProcessor<StreamingInternalEvents>

    fun manageStreamViewingMaybe(streamId: Long, action: ManageStreamViewingAction): Maybe<ManageStreamViewingRequestResult>
    fun manageStreamViewingLikeMaybe(streamId: Long, likesAmount: Long): Maybe<ManageStreamViewingRequestResult>
    fun manageStreamViewingCommentMaybe(streamId: Long, comment: String, diamondAmount: Long, unique: Long): Maybe<ManageStreamViewingRequestResult>

    var sessionStartToRenderFrames: Boolean

    /**
     * Nullable, so callers must handle the case where no delegate is set.
     */
    var streamingDelegate: StreamingDelegate?

    fun setStreamEarnedCash(streamId: Long, streamEarnedCash: StreamEarnedCash)

    fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>>
    fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid)
    fun deletePaidsForStream(streamId: Long)

    fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>>
    fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement)
    fun setStreamDiamondRating(streamId: Long, diamonds: Long)

    fun setStreamViewingInfo(streamViewingInfo: StreamViewingInfo)
    /**
     * Exposed as a BehaviorProcessor, so new subscribers get the latest StreamViewingInfo. Callers
     * can also push values through it directly, besides setStreamViewingInfo.
     */
    val streamViewingInfoFlow: BehaviorProcessor<StreamViewingInfo>

    /**
     * Setting it replaces the events processor, so subscribers to an older processor stop
     * receiving new events.
     */
    var streamViewingEventsProcessor: BehaviorProcessor<RtcEventTypes>

    fun getEarnedCashFlow(streamId: Long): Flowable<StreamEarnedCash>

    /**
     * Pages viewers by a nullable String cursor plus a limit, rather than by an offset.
     */
    fun getStreamViewers(streamId: Long, limit: Long, cursor: String?): Maybe<StreamViewersRequestResult>

    /**
     * The only manageStreaming call that is not keyed by a streamId; it takes a StreamingTypes
     * value and a list of ids instead.
     */
    fun manageStreamingInitMaybe(type: StreamingTypes, ids: List<Long>): Maybe<ManageStreamingRequestResult>
    fun manageStreamingAddViewersMaybe(streamId: Long, memberIds: List<Long>): Maybe<ManageStreamingRequestResult>
    fun manageStreamingMaybe(streamId: Long, action: ManageStreamingActions): Maybe<ManageStreamingRequestResult>
    var subscribersBeforeStream: Long

    fun sendComplaintOnCommentator(comp: ComplaintOnCommentator)

    /**
     * Streamer and moderator forms of the same action return different types:
     * ManageStreamingRequestResult for the streamer, ManageStreamViewingRequestResult for the
     * moderator.
     */
    fun manageStreamingStreamerKickViewerMaybe(streamId: Long, viewerId: Long): Maybe<ManageStreamingRequestResult>
    fun manageStreamingModeratorKickViewerMaybe(streamId: Long, viewerId: Long): Maybe<ManageStreamViewingRequestResult>

    fun manageStreamingStreamerBanCommentatorMaybe(streamId: Long, viewerId: Long, status: Boolean): Maybe<ManageStreamingRequestResult>
    fun manageStreamingModeratorBanCommentsMaybe(streamId: Long, viewerId: Long, status: Boolean): Maybe<ManageStreamViewingRequestResult>

    fun manageStreamingSetModeratorStatus(streamId: Long, viewerId: Long, status: Boolean):Maybe<ManageStreamingRequestResult>
    fun manageStreamingGetModerators(streamId: Long):Maybe<ManageStreamingRequestResult>

    /**
     * Keyed by streamerId, not by streamId.
     */
    fun setSubscriptionState(streamerId: Long, subscribe: Boolean): Maybe<StreamSubscriptionState>

    /**
     * Emits lists of StreamUpdatesAnswer, so each emission can carry several updates.
     */
    fun listenStreamUpdates(streamId: Long): Flowable<List<StreamUpdatesAnswer>>

    fun getStreamMaxViewersCountFlow(streamId: Long): Flowable<Long>
    fun getStreamMinTtsPriceFlow(streamId: Long): Flowable<Long>

    /**
     * This call sends a change as a Maybe, and storeStreamMinTtsPrice writes a value.
     * getStreamMinTtsPriceFlow and listenMinTtsPrice both return Flowable<Long>.
     */
    fun manageStreamingChangeMinTtsPriceMaybe(streamId: Long, minTtsPrice: Long):Maybe<ManageStreamingRequestResult>

    fun listenMinTtsPrice(streamId: Long):Flowable<Long>
    fun storeStreamMinTtsPrice(streamId: Long, minTtsPrice: Long)

    /**
     * Nullable, so callers must handle the absent case before they can use the distance-based
     * overload of requestStreamListMaybe.
     */
    fun getLastDistanceInfo(): StreamListDistanceInfo?
    fun storeLastDistanceInfo(distanceInfo: StreamListDistanceInfo)
}
