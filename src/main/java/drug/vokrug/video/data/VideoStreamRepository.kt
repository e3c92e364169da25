/*
 * Acts as the single access point for video-stream data by combining a server data source, a local
 * store and in-memory Rx processors. Server calls return their Maybe or Flowable to the caller
 * unchanged and nothing is cached on the way. Callers then write results through the set and
 * insert methods, and the matching flows let UI code observe them. Transient per-stream values
 * (max viewers, minimum TTS price, earned cash) and per-list "has more" flags live in maps of
 * BehaviorProcessors that are filled lazily and shared by each setter and getter pair. Only
 * requestGifts and requestStreamingAccessState subscribe internally, and destroy cancels the
 * pending access-state requests.
 */
package drug.vokrug.video.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.RequestResult
import drug.vokrug.RxListExtensions
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.video.data.local.VideoStreamsLocalDataSource
import drug.vokrug.video.data.local.toStreamAvailableGift
import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.video.data.server.PaidAnswer
import drug.vokrug.video.data.server.StreamGiftsRequestResult
import drug.vokrug.video.data.server.StreamInfoRequestResult
import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.data.server.StreamSubscriptionState
import drug.vokrug.video.data.server.StreamSuperLikesRequestResult
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.StreamViewersRequestArgs
import drug.vokrug.video.data.server.StreamingAccessState
import drug.vokrug.video.data.server.StreamsListRequestResult
import drug.vokrug.video.data.server.VideoStreamServerDataSource
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.ManageStreamingViewerActions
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

/**
 * Both data sources come in through the injected constructor. Everything in the processors and
 * maps below lives only as long as this instance, while data written through localDataSource is
 * held by that store.
 */
@UserScope
class VideoStreamRepository @Inject constructor(
    private val serverDataSource: VideoStreamServerDataSource,
    private val localDataSource: VideoStreamsLocalDataSource
) : IVideoStreamRepository, IDestroyable {
    /**
     * Set only by storeLastDistanceInfo and read only by getLastDistanceInfo. It stays null until
     * the first store, so readers must handle null.
     */
    private var lastDistanceInfo: StreamListDistanceInfo? = null
    /**
     * This field and streamingDelegate are stored as given and never read inside this class; they
     * are holders for other components.
     */
    override var streamingControllerInstance: Any? = null
    override var streamingDelegate: StreamingDelegate? = null

    /**
     * Collects the streaming-access-state subscriptions so destroy can cancel any that are still
     * pending. Each requestStreamingAccessState call adds one more entry.
     */
    private val requestsDisposable = CompositeDisposable()
    /**
     * Starts disposed so the first requestGifts call passes its guard. Each request that gets past
     * the guard replaces it.
     */
    private var requestGiftsDisposable: Disposable = Disposables.disposed()

    /**
     * Starts as an empty set, so value is non-null and new subscribers get an emission at once.
     * Only addFinishedStreamId replaces it.
     */
    private val finishedStreams: BehaviorProcessor<Set<Long>> = BehaviorProcessor.createDefault(setOf())
    override var sessionStartToRenderFrames = false
    /**
     * This map, streamMinTtsPrice and earnedCurrency create their processors lazily per stream id
     * with getOrPut in both setter and getter. No entry is ever removed here, so the setter and
     * getter for one id share one processor whichever runs first.
     */
    private val streamMaxViewersCount = HashMap<Long, BehaviorProcessor<Long>>()
    private val streamMinTtsPrice = HashMap<Long, BehaviorProcessor<Long>>()
    /**
     * Pre-filled with true for every StreamListType, so each list counts as having more pages
     * until setStreamListHasMore says otherwise.
     */
    private val streamsListsHasMore = HashMap<StreamListType, BehaviorProcessor<Boolean>>().apply {
        StreamListType.values().forEach { type ->
            this[type] = BehaviorProcessor.createDefault(true)
        }
    }
    private val earnedCurrency = HashMap<Long, BehaviorProcessor<StreamEarnedCash>>()

    /**
     * Seeded with a default StreamingInfo so observers of streamingInfoFlow get a value
     * immediately. setStreamingInfo replaces it.
     */
    private val streamingInfoProcessor: BehaviorProcessor<StreamingInfo> = BehaviorProcessor.createDefault(StreamingInfo())
    private val streamViewingInfoProcessor: BehaviorProcessor<StreamViewingInfo> = BehaviorProcessor.createDefault(StreamViewingInfo())
    /**
     * Starts at WAITING_PERMISSIONS and is exposed as the processor itself, so state changes are
     * pushed by callers, not by this class.
     */
    override val streamStateProcessor: BehaviorProcessor<StreamStates> = BehaviorProcessor.createDefault(StreamStates.WAITING_PERMISSIONS)
    /**
     * A PublishProcessor keeps no last value, so subscribers see only events emitted after they
     * subscribe.
     */
    override val internalEventsProcessor: PublishProcessor<StreamingInternalEvents> = PublishProcessor.create()
    /**
     * Typed as Flowable, so interface users can only observe; writes go through setStreamingInfo.
     */
    override val streamingInfoFlow: Flowable<StreamingInfo> = streamingInfoProcessor
    /**
     * Unlike streamingInfoFlow, this is typed as the processor itself, so interface users can both
     * observe it and emit into it.
     */
    override val streamViewingInfoFlow: BehaviorProcessor<StreamViewingInfo> = streamViewingInfoProcessor
    /**
     * Created with no initial value, so subscribers get nothing until the first event. Because it
     * is a var, assigning a new processor leaves existing subscribers on the old one.
     */
    override var streamViewingEventsProcessor: BehaviorProcessor<RtcEventTypes> = BehaviorProcessor.create()
    /**
     * Starts as StreamingAccessState(true) and is overwritten by each successful
     * requestStreamingAccessState response.
     */
    override var streamingAccessState: StreamingAccessState = StreamingAccessState(true)

    /**
     * Backed entirely by localDataSource with no copy kept here. Reads return whatever the store
     * holds and writes go straight to it.
     */
    override var subscribersBeforeStream: Long
        get() = localDataSource.subscribersBeforeStream
        set(value) { localDataSource.subscribersBeforeStream = value }
    /**
     * Has no default, so ttsStateFlow emits nothing until setTtsState is first called.
     */
    private val ttsStateProcessor: BehaviorProcessor<TtsState> = BehaviorProcessor.create()
    override val ttsStateFlow: Flowable<TtsState> = ttsStateProcessor
    override val finishedStreamsIdsFlow: Flowable<Set<Long>> = finishedStreams
    /**
     * The getter builds a new chain on every access and maps each stored element through
     * toStreamAvailableGift. The stored list is what requestGifts saved.
     */
    override val streamAvailableGiftsFlow: Flowable<List<StreamAvailableGift>>
        get() = with(RxListExtensions) {
            localDataSource.getStreamAvailableGiftsFlow()
                .mapList {it.toStreamAvailableGift()}
        }

    /**
     * This read and those up to getStreamExistSingle come only from the local store; none triggers
     * a server request. Data shows up only after updateStreamInfo, setStreamInfoList or
     * insertStreamsList write it.
     */
    override fun getStreamInfoFlow(streamId: Long): Flowable<StreamInfo> {
        return localDataSource.getStreamInfoFlow(streamId)
    }

    override fun getStreamInfoMaybe(streamId: Long): Maybe<StreamInfo> {
        return localDataSource.getStreamInfoMaybe(streamId)
    }

    override fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>> {
        return localDataSource.getStreamInfoListFlow(list)
    }

    override fun getStreamExistSingle(streamId: Long): Single<Boolean> {
        return localDataSource.getStreamExistSingle(streamId)
    }

    /**
     * Returns the server result without storing it. Callers must pass the info to updateStreamInfo
     * for it to reach the flows above.
     */
    override fun requestStreamMaybe(streamId: Long): Maybe<StreamInfoRequestResult> {
        return serverDataSource.requestStreamInfo(streamId)
    }

    /**
     * Besides persisting the info, this feeds its viewer count into the running maximum.
     * setStreamInfoList and insertStreamsList do not, so bulk writes leave the maximum as it was.
     */
    override fun updateStreamInfo(streamInfo: StreamInfo) {
        localDataSource.insert(streamInfo)
        updateStreamMaxViewersCount(streamInfo.id, streamInfo.viewersCount)
    }

    /**
     * Keeps the highest count seen. With 10 stored, a count of 7 emits 10 again and a count of 15
     * emits 15. It emits even when the maximum is unchanged, so subscribers can get repeated
     * values.
     */
    private fun updateStreamMaxViewersCount(streamId: Long, viewersCount: Long) {
        val processor = streamMaxViewersCount.getOrPut(streamId) { BehaviorProcessor.createDefault(0L) }
        processor.onNext(maxOf(viewersCount, processor.value ?: 0L))
    }

    /**
     * Emits 0 until updateStreamInfo supplies a count for this id.
     */
    override fun getStreamMaxViewersCountFlow(streamId: Long): Flowable<Long> {
        return streamMaxViewersCount.getOrPut(streamId) { BehaviorProcessor.createDefault(0L) }
    }

    /**
     * Hoster info is only read from and written to the local store; nothing here fetches it from
     * the server.
     */
    override fun getStreamHosterInfoFlow(streamHosterId: Long): Flowable<StreamHosterInfo> {
        return localDataSource.getStreamHosterInfoFlow(streamHosterId)
    }

    override fun getStreamHosterInfoMaybe(streamHosterId: Long): Maybe<StreamHosterInfo> {
        return localDataSource.getStreamHosterInfoMaybe(streamHosterId)
    }

    override fun updateStreamHosterInfo(streamHosterInfo: StreamHosterInfo) {
        localDataSource.insert(streamHosterInfo)
    }

    /**
     * Vote and gift sends go straight to the server. The unique value is passed on as given and
     * may be null.
     */
    override fun sendVoteMaybe(userId: Long, streamId: Long, superLikeCurrency: Long, unique: Long?): Maybe<PaidAnswer> {
        return serverDataSource.sendVote(userId, streamId, superLikeCurrency, unique)
    }

    override fun sendGiftMaybe(streamId: Long, userId: Long, giftId: Long, unique: Long?): Maybe<PaidAnswer> {
        return serverDataSource.sendGift(streamId, userId, giftId, unique)
    }

    /**
     * Cancels only what requestsDisposable holds. A disposed CompositeDisposable immediately
     * disposes anything added later, so access-state requests made after this are cancelled at
     * once.
     */
    override fun destroy() {
        requestsDisposable.dispose()
    }

    /**
     * Adding an id that is already present yields an equal set, but a new emission still happens.
     * The setOf fallback applies only if the processor had no value, which the empty default
     * prevents.
     */
    override fun addFinishedStreamId(streamId: Long) {
        val set = finishedStreams.value?.plus(streamId) ?: setOf(streamId)
        finishedStreams.onNext(set)
    }

    override fun setStreamInfoList(list: List<StreamInfo>) {
        localDataSource.insertAllStreams(list)
    }

    /**
     * If no processor exists yet, one is created without a default and then receives earnedCash.
     * getEarnedCashFlow instead seeds a default StreamEarnedCash, so a subscriber that arrives
     * first sees that default before the real value.
     */
    override fun setStreamEarnedCash(streamId: Long, earnedCash: StreamEarnedCash) {
        earnedCurrency.getOrPut(streamId) { BehaviorProcessor.create() }.onNext(earnedCash)
    }

    override fun getEarnedCashFlow(streamId: Long): Flowable<StreamEarnedCash> {
        return earnedCurrency.getOrPut(streamId) { BehaviorProcessor.createDefault(StreamEarnedCash()) }
    }

    /**
     * Nothing is returned, so callers get no result for the complaint.
     */
    override fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator) {
        serverDataSource.sendComplaintOnCommentator(complaint)
    }

    override fun requestGifts() {
        // a new request starts only after the previous one has finished
        if (!requestGiftsDisposable.isDisposed) return

        // Reads the cached gift count and asks the server only when it is 0. If any gifts are
        // cached, filter empties the chain and it completes without a request.
        requestGiftsDisposable = localDataSource.getStreamAvailableGiftsCount()
            .filter { it == 0 }
            .flatMap {
                serverDataSource.requestAvailableGifts()
            }
            .doOnError {
                handleThrowable(it)
            }
            .onErrorComplete()
            .subscribe { result ->
                when (result.requestResult) {
                    // Only SUCCESS results are stored. Any other result leaves the cache at 0, so
                    // a later requestGifts call asks the server again.
                    RequestResult.SUCCESS -> localDataSource.insertAllStreamAvailableGifts(result.list)
                    else -> {
                        //request error
                    }
                }
            }
    }

    /**
     * Server updates are passed through as a Flowable and not stored here.
     */
    override fun listenStreamUpdates(streamId: Long): Flowable<List<StreamUpdatesAnswer>> {
        return serverDataSource.listenStreamUpdates(streamId)
    }

    /**
     * Each call starts an independent request, so when several overlap the last response to arrive
     * sets streamingAccessState.
     */
    override fun requestStreamingAccessState() {
        val requestDisposable = serverDataSource.requestStreamingAccessState()
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { streamingAccessState = it }
        requestsDisposable.add(requestDisposable)
    }

    /**
     * Auth data lives in the local store; the flows below re-emit when it changes there.
     */
    override fun setStreamAuth(auth: StreamAuth) {
        localDataSource.insert(auth)
    }

    override fun setStreamAuthList(list: List<StreamAuth>) {
        localDataSource.insertAllAuth(list)
    }

    override fun getStreamAuthFlow(streamId: Long): Flowable<StreamAuth> {
        return localDataSource.getStreamAuthFlow(streamId)
    }

    override fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuth>> {
        return localDataSource.getStreamAuthListFlow(list)
    }

    /**
     * Paid entries are kept per stream in the local store, and deletePaidsForStream removes all of
     * them for one stream.
     */
    override fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid) {
        localDataSource.insertStreamPaid(streamId, streamPaid)
    }

    override fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>> {
        return localDataSource.getStreamPaidList(streamId)
    }

    override fun deletePaidsForStream(streamId: Long) {
        localDataSource.deletePaidsForStream(streamId)
    }

    override fun setStreamDiamondRating(streamId: Long, diamondRating: Long) {
    }

    /**
     * Rating elements are stored per stream and observed through getStreamPaidRatingListFlow.
     */
    override fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement) {
        localDataSource.insertStreamPaidRatingElement(streamId, paidRatingElement)
    }

    override fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>> {
        return localDataSource.getStreamPaidRatingListFlow(streamId)
    }

    /**
     * Pages with limit and offset, and returns results to the caller uncached, as does
     * requestGiftsListMaybe.
     */
    override fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamSuperLikesRequestResult> {
        return serverDataSource.requestSuperLikesListMaybe(streamId, limit, offset)
    }

    override fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamGiftsRequestResult> {
        return serverDataSource.requestGiftsListMaybe(streamId, limit, offset)
    }

    /**
     * Replaces the value seen by every streamingInfoFlow subscriber, and new subscribers receive
     * it first.
     */
    override fun setStreamingInfo(streamingInfo: StreamingInfo) {
        streamingInfoProcessor.onNext(streamingInfo)
    }

    /**
     * Manage calls below return server results directly; none of them updates local state.
     */
    override fun manageStreamingMaybe(streamId: Long, action: ManageStreamingActions): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.manageStreaming(streamId, action)
    }

    override fun manageStreamingStreamerBanCommentatorMaybe(streamId: Long, userId: Long, commentsAllowed: Boolean): Maybe<ManageStreamingRequestResult> {
        // commentsAllowed true maps to ENABLE_COMMENTS and false to DISABLE_COMMENTS. This
        // streamer variant uses the manage-viewer call, while the moderator variant below sends
        // the same action through a different call with a different result type.
        val action = if (commentsAllowed) ManageStreamingViewerActions.ENABLE_COMMENTS else ManageStreamingViewerActions.DISABLE_COMMENTS
        return serverDataSource.manageStreamingManageViewer(streamId, userId, action)
    }

    override fun manageStreamingModeratorBanCommentsMaybe(streamId: Long, userId: Long, commentsAllowed: Boolean): Maybe<ManageStreamViewingRequestResult> {
        val action = if (commentsAllowed) ManageStreamingViewerActions.ENABLE_COMMENTS else ManageStreamingViewerActions.DISABLE_COMMENTS
        return serverDataSource.manageStreamViewingModerateUser(streamId, userId, action)
    }

    override fun manageStreamingStreamerKickViewerMaybe(streamId: Long, userId: Long): Maybe<ManageStreamingRequestResult> {
        // Same split as for comments: the streamer kick goes through manageStreamingManageViewer
        // and the moderator kick through manageStreamViewingModerateUser.
        val action = ManageStreamingViewerActions.KICK_VIEWER
        return serverDataSource.manageStreamingManageViewer(streamId, userId, action)
    }

    override fun manageStreamingModeratorKickViewerMaybe(streamId: Long, userId: Long): Maybe<ManageStreamViewingRequestResult> {
        val action = ManageStreamingViewerActions.KICK_VIEWER
        return serverDataSource.manageStreamViewingModerateUser(streamId, userId, action)
    }

    /**
     * The members list is passed to the server as given, with no check here for empty or duplicate
     * ids.
     */
    override fun manageStreamingInitMaybe(type: StreamingTypes, members: List<Long>): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.manageStreamingInit(type, members)
    }

    override fun manageStreamingAddViewersMaybe(streamId: Long, newMembers: List<Long>): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.manageStreamingAddViewers(streamId, newMembers)
    }

    override fun manageStreamingGetModerators(streamId: Long): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.manageStreamingGetModerators(streamId)
    }

    override fun manageStreamingSetModeratorStatus(streamId: Long, userId: Long, status: Boolean): Maybe<ManageStreamingRequestResult> {
        // status true adds the user as a moderator and false revokes the role.
        return if (status) serverDataSource.manageStreamingAddModerator(streamId, userId)
               else serverDataSource.manageStreamingRevokeModerator(streamId, userId)
    }

    /**
     * Changes the price on the server only. The value in streamMinTtsPrice changes only through
     * storeStreamMinTtsPrice.
     */
    override fun manageStreamingChangeMinTtsPriceMaybe(streamId: Long, minTtsPrice: Long): Maybe<ManageStreamingRequestResult> {
        return serverDataSource.manageStreamingChangeMinTtsPrice(streamId, minTtsPrice)
    }

    override fun setStreamViewingInfo(streamViewingInfo: StreamViewingInfo) {
        // Replaces the value seen by every streamViewingInfoFlow subscriber.
        streamViewingInfoProcessor.onNext(streamViewingInfo)
    }

    override fun manageStreamViewingMaybe(streamId: Long, action: ManageStreamViewingAction): Maybe<ManageStreamViewingRequestResult> {
        return serverDataSource.manageStreamViewing(streamId, action)
    }

    override fun manageStreamViewingLikeMaybe(streamId: Long, likesCount: Long): Maybe<ManageStreamViewingRequestResult> {
        return serverDataSource.manageStreamViewingLike(streamId, likesCount)
    }

    override fun manageStreamViewingCommentMaybe(streamId: Long, text: String, diamondAmount: Long, unique: Long): Maybe<ManageStreamViewingRequestResult> {
        // Text, diamondAmount and unique are forwarded unchanged, and no local chat entry is
        // written here.
        return serverDataSource.manageStreamViewingComment(streamId, text, diamondAmount, unique)
    }

    override fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>) {
        // Chat storage is per stream; getChatListFlow observes it and dropChat clears it.
        localDataSource.insertChatMessages(streamId, list)
    }

    override fun insertChatMessage(streamId: Long, message: StreamChatMessage) {
        localDataSource.insertChatMessage(streamId, message)
    }

    override fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>> {
        return localDataSource.getChatListFlow(streamId)
    }

    override fun insertStreamMessages(
        streamId: Long,
        comments: List<StreamChatMessage>,
        info: List<StreamInfoMessage>
    ) {
        // Writes comments and info messages for one stream in a single local call;
        // getInfoMessagesListFlow reads the info part.
        localDataSource.insertStreamMessages(streamId, comments, info)
    }

    override fun getInfoMessagesListFlow(streamId: Long) = localDataSource.getInfoMessagesListFlow(streamId)

    override fun dropChat(streamId: Long) {
        localDataSource.dropChat(streamId)
    }

    override fun setStreamListHasMore(streamListType: StreamListType, hasMore: Boolean) {
        // Creates the flag's processor if it is missing, then emits hasMore to subscribers of
        // getStreamListHasMore.
        streamsListsHasMore
            .getOrPut(streamListType) { BehaviorProcessor.createDefault(true) }
            .onNext(hasMore)
    }

    override fun getStreamListHasMore(streamListType: StreamListType): Flowable<Boolean> {
        return streamsListsHasMore.getOrPut(streamListType) { BehaviorProcessor.createDefault(true) }
    }

    override fun requestStreamListMaybe(type: StreamListType, limit: Long, offset: Long): Maybe<StreamsListRequestResult> {
        // This overload pages by offset, and the next one by distance info. storeLastDistanceInfo
        // and getLastDistanceInfo keep one such value in memory.
        return serverDataSource.requestStreamListMaybe(type, limit, offset)
    }

    override fun requestStreamListMaybe(type: StreamListType, limit: Long, distanceInfo: StreamListDistanceInfo): Maybe<StreamsListRequestResult> {
        return serverDataSource.requestStreamListMaybe(type, limit, distanceInfo)
    }

    override fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>> {
        return localDataSource.getStreamsListFlow(type)
    }

    override fun getStreamIdsListMaybe(type: StreamListType): Maybe<List<Long>> {
        return localDataSource.getStreamIdsListMaybe(type)
    }

    /**
     * Writes ids, infos and auth for one list in a single local call, and getStreamsListFlow
     * observes the result.
     */
    override fun insertStreamsList(type: StreamListType, streamsIds: List<Long>, streamInfoList: List<StreamInfo>, streamAuth: List<StreamAuth>) {
        localDataSource.insertStreamsList(type, streamsIds, streamInfoList, streamAuth)
    }

    override fun deleteStreamsList(type: StreamListType) {
        localDataSource.deleteStreamsList(type)
    }

    override fun getStreamViewers(streamId: Long, limit: Long, cursor: String?): Maybe<StreamViewersRequestResult> {
        // Packs the arguments into StreamViewersRequestArgs, with cursor passed through as given,
        // including null.
        val requestArgs = StreamViewersRequestArgs(streamId, limit, cursor)
        return serverDataSource.getStreamViewers(requestArgs)
    }

    override fun setSubscriptionState(streamerId: Long, state: Boolean): Maybe<StreamSubscriptionState> {
        return serverDataSource.setSubscriptionState(streamerId, state)
    }

    override fun storeLastDistanceInfo(distanceInfo: StreamListDistanceInfo) {
        // Overwrites any earlier value and is kept only in memory.
        lastDistanceInfo = distanceInfo
    }

    override fun getLastDistanceInfo(): StreamListDistanceInfo? {
        return lastDistanceInfo
    }

    override fun setTtsState(ttsState: TtsState) {
        // The first call is what makes ttsStateFlow start emitting.
        ttsStateProcessor.onNext(ttsState)
    }

    override fun listenMinTtsPrice(streamId: Long): Flowable<Long> {
        // Server-pushed price updates, separate from the stored value that storeStreamMinTtsPrice
        // feeds.
        return serverDataSource.listenMinTtsPrice(streamId)
    }

    override fun storeStreamMinTtsPrice(streamId: Long, minTtsPrice: Long) {
        streamMinTtsPrice
            .getOrPut(streamId) { BehaviorProcessor.createDefault(0L) }
            .onNext(minTtsPrice)
    }

    override fun getStreamMinTtsPriceFlow(streamId: Long): Flowable<Long> {
        // Emits 0 until storeStreamMinTtsPrice supplies a price for this id.
        return streamMinTtsPrice.getOrPut(streamId) { BehaviorProcessor.createDefault(0L) }
    }
}
