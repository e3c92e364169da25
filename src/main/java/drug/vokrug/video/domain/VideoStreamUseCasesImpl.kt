/*
 * Wraps IVideoStreamRepository for the video stream screens. Many calls pass straight through,
 * while the others start Rx requests, turn server answers into repository writes, and keep
 * subscriptions per stream. One-shot requests are collected in requests and handed to a
 * DisposableCleaner when they end. Update listeners, min TTS price listeners, like helpers and
 * list requests live in maps keyed by stream id or list type, and destroy releases all of them.
 * The streamer flow runs manageStreaming* into handleManageStreaming, and the viewer flow runs
 * manageStreamViewing* into handleManageStreamViewing; session events from the single stored
 * StreamingController arrive through delegates that feed repository processors.
 */
package drug.vokrug.video.domain

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import drug.vokrug.annotations.UserScope
import drug.vokrug.DisposableCleaner
import drug.vokrug.RequestResult
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.runAfterDelay
import drug.vokrug.handleThrowable
import drug.vokrug.toStatString
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginService
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.ViewerRTCEventHandler
import drug.vokrug.video.data.server.CommentStreamUpdateAnswer
import drug.vokrug.video.data.server.DiamondRatingChanged
import drug.vokrug.video.data.server.FansTopChanged
import drug.vokrug.video.data.server.FinishedStreamUpdateAnswer
import drug.vokrug.video.data.server.GiftStreamUpdateAnswer
import drug.vokrug.video.data.server.ManageStreamViewingAnswerComment
import drug.vokrug.video.data.server.ManageStreamViewingAnswerError
import drug.vokrug.video.data.server.ManageStreamViewingAnswerJoin
import drug.vokrug.video.data.server.ManageStreamViewingAnswerLeave
import drug.vokrug.video.data.server.ManageStreamViewingAnswerSubscribe
import drug.vokrug.video.data.server.ManageStreamViewingAnswerWatching
import drug.vokrug.video.data.server.ManageStreamViewingError
import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingAnswerContinue
import drug.vokrug.video.data.server.ManageStreamingAnswerError
import drug.vokrug.video.data.server.ManageStreamingAnswerGetModerators
import drug.vokrug.video.data.server.ManageStreamingAnswerInfo
import drug.vokrug.video.data.server.ManageStreamingAnswerInit
import drug.vokrug.video.data.server.ManageStreamingAnswerStop
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.video.data.server.ModerationAction
import drug.vokrug.video.data.server.ModeratorsListChanged
import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.data.server.StreamSubscriptionState
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.SuperLikeStreamUpdateAnswer
import drug.vokrug.video.data.server.UndefinedStreamUpdateAnswer
import drug.vokrug.video.data.server.UserFollowStreamUpdateAnswer
import drug.vokrug.video.data.server.UserJoinedStreamUpdateAnswer
import drug.vokrug.video.data.server.UserModeratedStreamUpdateAnswer
import drug.vokrug.video.presentation.chat.StreamChatComment
import drug.vokrug.video.presentation.chat.StreamCommentType
import drug.vokrug.video.presentation.streamslist.StreamViewersAmountABTestConfig
import drug.vokrug.video.presentation.streamslist.StreamViewersAmountConfig
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.getFirstStreamerId
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.isErrorState
import drug.vokrug.videostreams.isFatalErrorState
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import zennonia.codecs.MTDecoderAAC
import zennonia.codecs.MTDecoderH264
import zennonia.codecs.MTDecoderH265
import zennonia.codecs.MTEncoderAAC
import zennonia.codecs.MTEncoderH264
import zennonia.codecs.MTEncoderH265
import zennonia.controller.StreamingController
import zennonia.controller.helpers.StreamViewLayouts
import zennonia.services.AppInfo
import zennonia.services.AuthData
import zennonia.services.StreamingSession
import zennonia.streams.packets.UserEventType
import java.util.concurrent.TimeUnit

/**
 * loginService is a plain constructor parameter that is used only in init to watch for relogin; it
 * is not kept as a field.
 */
@UserScope
class VideoStreamUseCasesImpl @Inject constructor(
    internal val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val streamFansUseCases: IStreamFansUseCases,
    private val picasso: Picasso,
    loginService: ILoginService,
    private val context: Context,
    private val configUseCases: IConfigUseCases,
    private val resourcesLoaderUseCases: IResourceLoaderUseCases
) : IVideoStreamUseCases, IDestroyable {

    /**
     * Holds one-shot request subscriptions plus the long-lived login, gift preload and
     * subscription-state subscriptions; after destroy disposes it, anything added later is
     * disposed at once.
     */
    internal val requests = CompositeDisposable()
    /**
     * Per stream id, the update listener started by listenStreamUpdates; a later call for the same
     * id disposes and replaces the entry, and only destroy clears the map.
     */
    private val listenStreamUpdatesDisposable = HashMap<Long, Disposable>()
    /**
     * Per stream id, the min TTS price listener, kept and replaced the same way as the update
     * listeners.
     */
    private val listenMinTtsPriceDisposable = HashMap<Long, Disposable>()
    /**
     * Like helpers created lazily by getLikesHelper, one per stream; removed when the stream
     * finishes, when listening stops, or on destroy.
     */
    private val likesHelpers = HashMap<Long, LikesHelper>()
    /**
     * Read once at construction, while getTtsListFlow, getStreamAmountConfigEnabledFlow and the
     * TTS branches read userUseCases.currentUserId afresh on each call.
     */
    private val currentUserId: Long = userUseCases.currentUserId
    /**
     * Pixel size put into preview URLs, chosen once in init from the screen density.
     */
    private val previewSize: Int

    /**
     * At most one list request per list type; requestStreamList checks the entry to skip a new
     * request while one is still running.
     */
    private val listRequestsDisposables = HashMap<StreamListType, Disposable>()
    /**
     * Latest gift animation preload subscription, kept so requestGifts can take it out of requests
     * before starting another.
     */
    private var giftsPreloadDisposable: Disposable? = null

    /**
     * Reports codec support once; any Throwable from the support checks is only logged, so
     * construction continues.
     */
    init {
        try {
            UnifyStatistics.clientStreamsHardwareInfo(
                MTDecoderAAC.isSupported(),
                MTDecoderH264.isSupported(),
                MTDecoderH265.isSupported(),
                MTEncoderAAC.isSupported(),
                MTEncoderH264.isSupported(),
                MTEncoderH265.isSupported()
            )
        } catch (ex: Throwable) {
            CrashCollector.logException(ex)
        }

        // Streaming access is fetched at construction and again on every RELOGIN login state
        // below; that login subscription lives until destroy.
        requestStreamingAccessState()

        loginService.getLoginState()
            .filter { it == ILoginService.LoginState.RELOGIN }
            .subscribe({ requestStreamingAccessState() }, ::handleThrowable)
            .also { requests.add(it) }

        // previewSize is a val and must be set here: screens at 240 dpi or less get
        // previewLowSize, denser ones previewHighSize (e.g. 320 dpi gives previewHighSize).
        val streamingConfig = getStreamingConfig()
        previewSize =
            if (context.resources.displayMetrics.densityDpi <= 240) streamingConfig.previewLowSize else streamingConfig.previewHighSize
    }

    /**
     * Releases everything the instance holds: requests first, then every per-type and per-stream
     * map, disposing each entry before clearing the map and clearing each like helper.
     */
    override fun destroy() {
        requests.dispose()

        listRequestsDisposables.values.forEach { it.dispose() }
        listRequestsDisposables.clear()

        listenStreamUpdatesDisposable.values.forEach { it.dispose() }
        listenStreamUpdatesDisposable.clear()

        listenMinTtsPriceDisposable.values.forEach { it.dispose() }
        listenMinTtsPriceDisposable.clear()

        likesHelpers.values.forEach { it.clear() }
        likesHelpers.clear()
    }

    /**
     * Asks for the stream if the repository does not know it yet, then returns the repository
     * flow, which gets the info once that request answers.
     */
    override fun getStreamInfoFlow(streamId: Long): Flowable<StreamInfo> {
        requestStreamIfNotExist(StreamInfo(streamId))
        return streamsRepository.getStreamInfoFlow(streamId)
    }

    override fun setStreamInfoList(list: List<StreamInfo>) = streamsRepository.setStreamInfoList(list)

    /**
     * Same request trigger as getStreamInfoFlow, but returns the repository's Maybe.
     */
    override fun getStreamInfoMaybe(streamId: Long): Maybe<StreamInfo> {
        requestStreamIfNotExist(StreamInfo(streamId))
        return streamsRepository.getStreamInfoMaybe(streamId)
    }

    override fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>> =
        streamsRepository.getStreamInfoListFlow(list)

    /**
     * The placeholder carries the streamer id, which is what lets requestStreamIfNotExist store it
     * before the server answers.
     */
    override fun addStreamParticipant(streamId: Long, streamerId: Long) {
        requestStreamIfNotExist(StreamInfo(streamId, streamersIds = setOf(streamerId)))
    }

    /**
     * An unknown stream is requested; before the answer, a placeholder StreamInfo is stored only when it
     * names the streamers (RequestStreamIfNotExistHandler), as readers of a stream's info expect them.
     */
    private fun requestStreamIfNotExist(streamInfo: StreamInfo) {
        // The cleaner receives the subscription only after subscribe returns; doFinally passes it
        // requests when the chain ends.
        val cleaner = DisposableCleaner()
        streamsRepository.getStreamExistSingle(streamInfo.id)
            .doFinally { cleaner.clean(requests) }
            .subscribe(RequestStreamIfNotExistHandler(streamInfo, this), ::handleThrowable)
            .also { cleaner.disposable = it }
            .also { requests.add(it) }
    }

    /**
     * Fetches one stream from the server and uses only a SUCCESS answer: its streamers become
     * shared users and its info is stored. Errors are reported and turned into completion, so the
     * subscriber sees nothing.
     */
    internal fun requestStreamInfo(streamId: Long) {
        val cleaner = DisposableCleaner()
        streamsRepository.requestStreamMaybe(streamId)
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .doFinally { cleaner.clean(requests) }
            .subscribe({
                val streamInfo = it.streamInfo
                if (it.requestResult == RequestResult.SUCCESS) {
                    it.streamersList?.run { userUseCases.setSharedUsersFromUsers(this) }
                    streamInfo?.let { streamsRepository.updateStreamInfo(it) }
                    // A SUCCESS that carries neither info nor streamers marks the stream as
                    // finished.
                    if (streamInfo == null && it.streamersList == null) {
                        streamsRepository.addFinishedStreamId(streamId)
                    }
                }
            }, CrashCollector::logException)
            .also { cleaner.disposable = it }
            .also { requests.add(it) }
    }

    override fun getStreamingInfoFlow(): Flowable<StreamingInfo> = streamsRepository.streamingInfoFlow

    /**
     * Takes one snapshot of finished ids, then tries SUBSCRIPTIONS, TOP and REGION in that order,
     * using the first list that still has ids once finished ones are removed. Example:
     * SUBSCRIPTIONS [5] with 5 finished is empty, so TOP [7, 9] is used and 7 or 9 is picked. The
     * result is empty when all three lists fail. random never sees an empty list, because
     * getStreamListIds filters those out.
     */
    override fun getRandomStreamIdMaybe(): Maybe<Long> {
        return streamsRepository.finishedStreamsIdsFlow.firstElement().flatMap { finishedIds ->
            getStreamListIds(StreamListType.SUBSCRIPTIONS, finishedIds)
                .switchIfEmpty(getStreamListIds(StreamListType.TOP, finishedIds))
                .switchIfEmpty(getStreamListIds(StreamListType.REGION, finishedIds))
        }.map { it.random() }
    }

    /**
     * Returns the stored ids of one list minus the finished ones; completes empty when no list is
     * stored or nothing is left.
     */
    private fun getStreamListIds(type: StreamListType, finishedStreamsIds: Set<Long>): Maybe<List<Long>> {
        return streamsRepository.getStreamIdsListMaybe(type)
            .map { list -> list.filterNot { finishedStreamsIds.contains(it) } }
            .filter { it.isNotEmpty() }
    }

    /**
     * Stores the info and, only when isFinished is true, also adds the stream to the finished set.
     */
    override fun updateStreamInfoLegacy(streamInfo: StreamInfo, isFinished: Boolean) {
        streamsRepository.updateStreamInfo(streamInfo)
        if (!isFinished) return
        streamsRepository.addFinishedStreamId(streamInfo.id)
    }

    /**
     * Purchase executor for a stream gift: a wallet purchase sends no unique value, the other
     * purchase path sends the executor's own unique.
     */
    override fun getSendStreamGiftPurchaseExecutor(
        streamId: Long,
        userId: Long,
        giftId: Long,
        statSource: String
    ) = object : IPurchaseExecutor() {
        override fun purchasedFromWallet(costCoins: Int) =
            sendStreamGift(streamId, userId, giftId, statSource, null)

        override fun purchased() =
            sendStreamGift(streamId, userId, giftId, statSource, unique)
    }

    /**
     * Same executor shape as the gift one, for votes and super likes.
     */
    override fun getSendStreamVotePurchaseExecutor(
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String
    ) = object : IPurchaseExecutor() {
        override fun purchasedFromWallet(costCoins: Int) =
            sendStreamVote(userId, streamId, superLikeCurrency, statSource, null)

        override fun purchased() =
            sendStreamVote(userId, streamId, superLikeCurrency, statSource, unique)
    }

    /**
     * Sends a vote and reduces the answer to its result. The balance from the answer is stored
     * whatever the result. Statistics go out only on SUCCESS: as a vote when superLikeCurrency
     * equals the COINS value, otherwise as a super like. Any error becomes UNKNOWN_ERROR, so the
     * returned Maybe never fails.
     */
    private fun sendStreamVote(
        userId: Long,
        streamId: Long,
        superLikeCurrency: Long,
        statSource: String,
        unique: Long?
    ): Maybe<AnswerType> {
        return streamsRepository.sendVoteMaybe(userId, streamId, superLikeCurrency, unique)
            .doOnSuccess {
                Log.i("TEST_PAY", it.toString())
                balanceRepository.storeBalance(it.balance)
                if (it.result != AnswerType.SUCCESS) return@doOnSuccess
                if (superLikeCurrency == VideoStreamPaid.Currency.COINS.value) {
                    UnifyStatistics.clientStreamVoteBought(userId.toString(), statSource)
                } else {
                    UnifyStatistics.clientStreamSuperLikeBought(userId.toString(), statSource)
                }
            }
            .map { it.result }
            .onErrorReturn {
                Log.i("TEST_PAY", it.toString())
                AnswerType.UNKNOWN_ERROR
            }
    }

    /**
     * Same shape as sendStreamVote for gifts: the balance is always stored, gift statistics are
     * sent only on SUCCESS, and errors map to UNKNOWN_ERROR.
     */
    private fun sendStreamGift(
        streamId: Long,
        userId: Long,
        giftId: Long,
        statSource: String,
        unique: Long?
    ): Maybe<AnswerType> {
        return streamsRepository.sendGiftMaybe(streamId, userId, giftId, unique)
            .doOnSuccess {
                balanceRepository.storeBalance(it.balance)
                if (it.result != AnswerType.SUCCESS) return@doOnSuccess
                UnifyStatistics.clientStreamGiftBought(giftId.toString(), userId.toString(), statSource)
            }
            .map { it.result }
            .onErrorReturn { AnswerType.UNKNOWN_ERROR }
    }

    /**
     * Emits again on every change of the finished set; the value is true once the id is in it.
     */
    override fun isStreamFinishedFlow(streamId: Long): Flowable<Boolean> =
        streamsRepository.finishedStreamsIdsFlow.map { it.contains(streamId) }

    override fun getFinishedStreamsIdsFlow() = streamsRepository.finishedStreamsIdsFlow

    /**
     * The owner is the first id in streamersIds; a stream with no streamers has no owner, so the
     * answer is false.
     */
    override fun isCurrentUserStreamOwner(streamInfo: StreamInfo): Boolean {
        val userId = streamInfo.streamersIds.firstOrNull { true } ?: return false
        return userUseCases.isCurrentUser(userId)
    }

    /**
     * Same first-streamer rule as isCurrentUserStreamOwner, compared with the given id.
     */
    override fun isUserStreamOwner(streamInfo: StreamInfo, userId: Long): Boolean {
        val streamOwnerId = streamInfo.streamersIds.firstOrNull { true } ?: return false
        return streamOwnerId == userId
    }

    override fun getStreamMaxViewersCountFlow(streamId: Long): Flowable<Long> =
        streamsRepository.getStreamMaxViewersCountFlow(streamId)

    override fun updateEarnedCurrencyBalance(streamId: Long, earnedCash: StreamEarnedCash) {
        streamsRepository.setStreamEarnedCash(streamId, earnedCash)
    }

    override fun getEarnedCashFlow(streamId: Long): Flowable<StreamEarnedCash> =
        streamsRepository.getEarnedCashFlow(streamId)

    override fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator) {
        streamsRepository.sendComplaintOnCommentator(complaint)
    }

    override fun getStreamAvailableGiftsFlow(): Flowable<List<StreamAvailableGift>> =
        streamsRepository.streamAvailableGiftsFlow

    override fun requestGifts() {
        streamsRepository.requestGifts()
        Log.i("TEST_ANIMATED_GIFT", "requestGifts")
        // Each call replaces the previous subscription that preloads the animation of every
        // animated gift, and repeats this on every gift list emission.
        giftsPreloadDisposable?.let { requests.remove(it) }
        // Gifts without animation are filtered out before loading, and flatMap lets the loads for
        // one list run side by side; results are ignored and only errors are reported.
        getStreamAvailableGiftsFlow()
            .flatMapIterable { list -> list.filter { it.hasAnimation }.map { it.animationId } }
            .flatMap { resourcesLoaderUseCases.getAnimatedGift(it) }
            .subscribe({}, ::handleThrowable)
            .also { giftsPreloadDisposable = it }
            .also { requests.add(it) }
    }

    /**
     * blockFinishTime is read as minutes from now, so 5 gives now plus 300000 ms; a null value
     * means no block and returns null.
     */
    override fun getStreamingBlockFinishTimeMs() = streamsRepository.streamingAccessState.blockFinishTime?.let {
        System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(it)
    }

    override fun isStreamingEnabled() = streamsRepository.streamingAccessState.enabled
    override fun requestStreamingAccessState() = streamsRepository.requestStreamingAccessState()
    override fun getPreviewSize() = previewSize

    /**
     * Replaces the streaming info with a default StreamingInfo; handleManageStreaming calls this
     * after publishing an error state.
     */
    override fun resetStreamingInfo() {
        streamsRepository.setStreamingInfo(StreamingInfo())
    }

    override fun getStreamViewers(
        streamId: Long,
        limit: Long,
        cursor: String?
    ): Maybe<StreamViewersRequestResult> {
        return streamsRepository.getStreamViewers(streamId, limit, cursor)
    }

    /**
     * Like flows and counts live in the stream's helper, which getLikesHelper creates on first
     * use.
     */
    override fun getStreamLikesFlow(streamId: Long) = getLikesHelper(streamId).likesAnimationFlow

    override fun addCurrentUserLike(streamId: Long) = getLikesHelper(streamId).addCurrentUserLike()

    override fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid) =
        streamsRepository.setStreamPaid(streamId, streamPaid)

    /**
     * Newest first: each emitted list is sorted by time, descending.
     */
    override fun getStreamPaidListFlow(streamId: Long): Flowable<List<VideoStreamPaid>> {
        return streamsRepository.getStreamPaidListFlow(streamId).map { list ->
            list.sortedByDescending(VideoStreamPaid::time)
        }
    }

    override fun deletePaidsForStream(streamId: Long) = streamsRepository.deletePaidsForStream(streamId)
    override fun getStreamPicasso() = picasso

    /**
     * Emits the displayAmount to use. When the A/B test config is enabled, the variant chosen for
     * the current user id is used, falling back to the default's amount if parsing or selection
     * gives null. When the test is disabled, the default's amount is used.
     */
    override fun getStreamAmountConfigEnabledFlow(): Flowable<Boolean> {
        return configUseCases.getJsonFlow(
            Config.STREAM_VIEWERS_AMOUNT_AB_TEST,
            StreamViewersAmountABTestConfig::class.java
        ).map {
            val defaultConfig = it.default
            return@map if (it.enabled) {
                Config.STREAM_VIEWERS_AMOUNT_AB_TEST.parseABConfig(StreamViewersAmountConfig::class.java)
                    ?.getConfig(userUseCases.currentUserId)
                    ?.displayAmount
                    ?: defaultConfig.displayAmount
            } else {
                defaultConfig.displayAmount
            }
        }
    }

    override fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement) =
        streamsRepository.setStreamPaidRatingElement(streamId, paidRatingElement)

    override fun getStreamPaidRatingListFlow(streamId: Long) = streamsRepository.getStreamPaidRatingListFlow(streamId)

    /**
     * Takes only the first emission of the rating list flow.
     */
    override fun getStreamPaidRatingListMaybe(streamId: Long) =
        getStreamPaidRatingListFlow(streamId).firstElement()

    /**
     * Fetches the newest super like and the newest gift for the stream, one item each from
     * timestamp 0, as two independent requests. Each SUCCESS answer with a non-empty list stores
     * its user as shared and sets a paid rating element; the gift element also carries the gift
     * id. Errors are reported and swallowed.
     */
    override fun requestLastGiftAndSuperLikeForStream(streamId: Long) {
        val timestamp = 0L
        val superLikesCleaner = DisposableCleaner()
        streamsRepository.requestSuperLikesListMaybe(streamId, 1, timestamp)
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .doFinally { superLikesCleaner.clean(requests) }
            .subscribe({
                // Destructuring is positional: the third component is the list and the fourth is
                // the request result.
                val (_, _, superLikeList, requestResult) = it
                if (requestResult == RequestResult.SUCCESS && superLikeList.isNotEmpty()) {
                    val rating = superLikeList.first()
                    userUseCases.setSharedUser(rating.first)
                    setStreamPaidRatingElement(streamId, VideoStreamPaidRatingElement(rating.first.userId))
                }
            }, CrashCollector::logException)
            .also { superLikesCleaner.disposable = it }
            .also { requests.add(it) }

        val giftsCleaner = DisposableCleaner()
        streamsRepository.requestGiftsListMaybe(streamId, 1, timestamp)
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .doFinally { giftsCleaner.clean(requests) }
            .subscribe({
                val (_, _, giftList, requestResult) = it
                if (requestResult == RequestResult.SUCCESS && giftList.isNotEmpty()) {
                    val rating = giftList.first()
                    val user = rating.first
                    val giftId = rating.second
                    userUseCases.setSharedUser(user)
                    setStreamPaidRatingElement(streamId, VideoStreamPaidRatingElement(user.userId, giftId))
                }
            }, CrashCollector::logException)
            .also { giftsCleaner.disposable = it }
            .also { requests.add(it) }
    }

    /**
     * Takes only the first auth emitted for the stream.
     */
    override fun getStreamAuthMaybe(streamId: Long): Maybe<StreamAuth> {
        return streamsRepository.getStreamAuthFlow(streamId).firstElement()
    }

    override fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuth>> {
        return streamsRepository.getStreamAuthListFlow(list)
    }

    /**
     * Starts listening to one stream's server updates and its minimum TTS price, replacing any
     * earlier listeners for the same id. Each update batch is paired with the latest flag from
     * getNeedUpdateFansForAllPeriods; withLatestFrom drops batches that arrive before that flag
     * has emitted once. Comments and info messages are gathered across the batch, while paid,
     * finish, fan and rating updates are written as they are met.
     */
    override fun listenStreamUpdates(streamId: Long) {
        listenStreamUpdatesDisposable[streamId]?.dispose()
        listenStreamUpdatesDisposable[streamId] =
            streamsRepository.listenStreamUpdates(streamId)
                .withLatestFrom(streamFansUseCases.getNeedUpdateFansForAllPeriods(),
                    BiFunction<List<StreamUpdatesAnswer>, Boolean, Pair<List<StreamUpdatesAnswer>, Boolean>> { t1, t2 -> Pair(t1, t2) })
                .subscribe({ (list, needUpdateForAll) ->
                    val infoList = mutableListOf<StreamInfoMessage>()
                    // Both lists span the whole batch, so the repository gets one insert per batch
                    // at the end.
                    val commentsList = mutableListOf<StreamChatMessage>()
                    list.forEach {
                        // Each answer's user is stored as shared before its type is checked,
                        // including for types that are otherwise ignored.
                        userUseCases.setSharedUser(it.user)
                        // Every entry made for this answer uses the same clock read, stamped one
                        // millisecond after it.
                        val currentTimestamp = System.currentTimeMillis()
                        when (it) {
                            is CommentStreamUpdateAnswer -> {
                                // The current user's own comments are skipped;
                                // manageStreamViewingComment has already inserted them locally
                                // unless that user is the hoster.
                                if (it.userId != currentUserId) {
                                    val commentType = it.commentType
                                    // A TTS comment reaches the chat only when the current user
                                    // hosts the stream; viewers receive TTS through the
                                    // controller's custom events instead. blockingFirst waits
                                    // until the stream info flow emits.
                                    if (commentType == CommentType.TEXT_TO_SPEECH) {
                                        val hosterId = getHosterUserId(streamId).blockingFirst()
                                        val currUserId = userUseCases.currentUserId
                                        if (hosterId != null && hosterId == currUserId) {
                                            commentsList.add(
                                                StreamChatMessage(
                                                    id = 0L,
                                                    userId = it.userId,
                                                    commentType = it.commentType,
                                                    time = currentTimestamp + 1,
                                                    text = it.text,
                                                    ttsId = it.idTtsContent,
                                                    diamondAmount = it.diamondAmount
                                                )
                                            )
                                        }
                                    } else {
                                        commentsList.add(
                                            StreamChatMessage(
                                                id = 0L,
                                                userId = it.userId,
                                                commentType = it.commentType,
                                                time = currentTimestamp + 1,
                                                text = it.text,
                                                ttsId = it.idTtsContent,
                                                diamondAmount = it.diamondAmount
                                            )
                                        )
                                    }
                                }

                            }
                            is SuperLikeStreamUpdateAnswer -> setStreamPaid(
                                streamId,
                                VideoStreamPaid(
                                    userId = it.userId,
                                    nick = it.nick,
                                    giftId = null,
                                    time = currentTimestamp + 1,
                                    type = VideoStreamPaid.Type.SUPER_LIKE,
                                    currency = it.currency
                                )
                            )
                            is GiftStreamUpdateAnswer -> {
                                Log.i("TEST_ANIMATED_GIFT", "GiftStreamUpdateAnswer animationId=${it.animationId}")
                                setStreamPaid(
                                    streamId,
                                    VideoStreamPaid(
                                        userId = it.userId,
                                        nick = it.nick,
                                        giftId = it.giftId,
                                        time = currentTimestamp + 1,
                                        type = VideoStreamPaid.Type.GIFT,
                                        currency = it.currency,
                                        animationId = it.animationId
                                    )
                                )
                            }
                            is FinishedStreamUpdateAnswer -> {
                                // A finish records earned cash, marks the stream finished, and
                                // stops this stream's listeners and like helper. Disposing from
                                // inside onNext does not stop the running loop, so the rest of the
                                // batch is still handled and inserted. The disposed entries stay
                                // in their maps.
                                updateEarnedCurrencyBalance(streamId, StreamEarnedCash(it.earnedCoins, it.earnedWithdraw))
                                streamsRepository.addFinishedStreamId(streamId)
                                listenStreamUpdatesDisposable[streamId]?.dispose()
                                listenMinTtsPriceDisposable[streamId]?.dispose()
                                likesHelpers[streamId]?.clear()
                                likesHelpers.remove(streamId)
                            }
                            is UserJoinedStreamUpdateAnswer -> {
                                // Joins and follows by the current user produce no info message.
                                if (it.userId != currentUserId)
                                    infoList.add(
                                        StreamInfoMessage(
                                            type = StreamInfoMessage.Type.JOIN,
                                            userId = it.userId,
                                            time = currentTimestamp + 1
                                        )
                                    )
                            }
                            is UserFollowStreamUpdateAnswer -> {
                                if (it.userId != currentUserId)
                                    infoList.add(
                                        StreamInfoMessage(
                                            type = StreamInfoMessage.Type.SUBSCRIBE,
                                            userId = it.userId,
                                            time = currentTimestamp + 1
                                        )
                                    )
                            }
                            is UserModeratedStreamUpdateAnswer -> {
                                // Comment blocks, comment unblocks and kicks each become a BAN
                                // info message, USER_LEAVES_STREAM becomes LEAVE, and other
                                // moderation actions add nothing.
                                if (arrayOf(
                                        ModerationAction.USER_COMMENTS_BLOCKED,
                                        ModerationAction.USER_COMMENTS_ALLOWED,
                                        ModerationAction.USER_KICKED
                                    ).contains(it.action)
                                ) {
                                    infoList.add(
                                        StreamInfoMessage(
                                            type = StreamInfoMessage.Type.BAN,
                                            userId = it.userId,
                                            time = currentTimestamp + 1
                                        )
                                    )
                                }
                                if (it.action == ModerationAction.USER_LEAVES_STREAM) {
                                    infoList.add(
                                        StreamInfoMessage(
                                            type = StreamInfoMessage.Type.LEAVE,
                                            userId = it.userId,
                                            time = currentTimestamp + 1
                                        )
                                    )
                                }
                            }
                            is FansTopChanged -> {
                                // Always reloads the current donators; the other periods are
                                // reloaded only when the flag paired by withLatestFrom is true.
                                updateDonators(streamId, needUpdateForAll)
                            }
                            is DiamondRatingChanged -> {
                                val diamondRating = it.diamondRating
                                streamsRepository.setStreamDiamondRating(streamId, diamondRating)
                            }
                            is UndefinedStreamUpdateAnswer -> {
                            }
                            is ModeratorsListChanged -> {

                            }
                        }
                    }

                    // Called for every batch, even when both lists are empty.
                    streamsRepository.insertStreamMessages(streamId, commentsList, infoList)
                }, ::handleThrowable)

        listenMinTtsPriceDisposable[streamId]?.dispose()
        // combineLatest waits for both sources, so startWith(0) lets it emit as soon as stream
        // info arrives. Prices are clamped to at least 0 and only positive ones are stored: -3
        // becomes 0 and is skipped, 50 is stored. The stored id comes from the emitted StreamInfo,
        // and getStreamInfoFlow also requests the stream if it is unknown.
        listenMinTtsPriceDisposable[streamId] = Flowable.combineLatest(
            getStreamInfoFlow(streamId),
            streamsRepository.listenMinTtsPrice(streamId).startWith(0L),
            BiFunction<StreamInfo, Long, Pair<Long, Long>> { streamInfo, minTtsPrice ->
                streamInfo.id to minTtsPrice.coerceAtLeast(0)
            }
        )
            .subscribe({ (streamId, minTtsPrice) ->
                if (minTtsPrice > 0) {
                    streamsRepository.storeStreamMinTtsPrice(streamId, minTtsPrice)
                }
            }, ::handleThrowable)
    }


    /**
     * Disposes both listeners and removes the like helper; the disposed listener entries stay in
     * their maps until listenStreamUpdates replaces them or destroy clears them.
     */
    override fun stopListenStreamUpdates(streamId: Long) {
        listenStreamUpdatesDisposable[streamId]?.dispose()
        listenMinTtsPriceDisposable[streamId]?.dispose()
        likesHelpers[streamId]?.clear()
        likesHelpers.remove(streamId)
    }

    override fun getChatListFlow(streamId: Long) = streamsRepository.getChatListFlow(streamId)
    override fun getInfoMessagesListFlow(streamId: Long) = streamsRepository.getInfoMessagesListFlow(streamId)
    override fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>) =
        streamsRepository.insertChatMessages(streamId, list)


    /**
     * Returns the controller stored in the repository and creates one only when none is stored. On
     * later calls every argument is ignored, so the first caller's role and views decide the
     * controller. On creation, views and authData must be a StreamViewLayouts and an AuthData or
     * the casts throw; the delegate depends on isForStreamer.
     */
    override fun getStreamingController(
        isForStreamer: Boolean,
        context: Context?,
        views: Any?,
        authData: Any?,
        host: String,
        port: Int,
        streamUUID: String
    ): StreamingController {
        // Package info is read on every call, even when an existing controller is returned.
        val packageInfo = this.context.packageManager.getPackageInfo(this.context.packageName, 0)
        var ctrl = streamsRepository.streamingControllerInstance as StreamingController?
        if (ctrl == null) {
            val delegate = if (isForStreamer) getStreamingControllerDelegate() else getStreamViewingControllerDelegate()
            // From Android P the long version code is used; earlier versions widen the int
            // versionCode.
            val controller = StreamingController(
                context,
                delegate,
                views as StreamViewLayouts,
                authData as AuthData,
                host,
                port,
                streamUUID,
                AppInfo(
                    packageInfo.versionName,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        packageInfo.longVersionCode
                    else
                        packageInfo.versionCode.toLong(),
                    this.context.packageName
                )
            )
            ctrl = controller
            // Stored before returning, so the stop, pause, resume and camera calls find this
            // controller.
            streamsRepository.streamingControllerInstance = controller
        }
        return ctrl
    }

    /**
     * Builds the streamer delegate, stores it in the repository and returns it. A session end logs
     * the close reason and goes through setStreamState, so that method's error rules apply.
     * Connection loss, restore and the first rendered frame become internal events.
     */
    private fun getStreamingControllerDelegate(): StreamingDelegate {
        return StreamingDelegate().apply {
            onSessionDidEndFunc = { state, reason ->
                UnifyStatistics.clientStreamCloseReason("streaming", "handler_${state.toStatString()}")
                setStreamState(state, reason)
            }
            onConnectionRestoreFunc = {
                Log.e("DD", "onConnectionRestored")
                setInternalEvent(StreamingInternalEvents.CONNECTION_RESTORED)
            }
            onConnectionLostFunc = {
                Log.e("DD", "onConnectionLost")
                UnifyStatistics.clientStreamCloseReason("streaming", "handler_connection_lost")
                setInternalEvent(StreamingInternalEvents.CONNECTION_LOST)
            }
            onSessionStartToRenderFramesFunc = {
                Log.e("DD", "onSessionStartToRenderFrames")
                setInternalEvent(StreamingInternalEvents.START_RENDERING)
            }
        }.also { streamsRepository.streamingDelegate = it }
    }

    /**
     * Each viewer callback pushes RtcEventTypes into streamViewingEventsProcessor; unlike the
     * streamer delegate, this one is not stored in the repository.
     */
    private fun getStreamViewingControllerDelegate(): ViewerRTCEventHandler {
        return ViewerRTCEventHandler().apply {
            onSessionDidEndFunc = { state ->
                streamsRepository.streamViewingEventsProcessor.onNext(state)
            }
            // A state change is forwarded only when the current value is STREAM_PAUSED or
            // CONNECTION_LOST, or when the new state is LEAVE_CHANNEL. Example: current
            // STREAM_PAUSED and new JOIN_CHANNEL is forwarded; current JOIN_CHANNEL and new
            // STREAM_PAUSED is dropped.
            onSessionStateChangedFunc = { state ->
                val value = streamsRepository.streamViewingEventsProcessor.value

                if (arrayOf(
                        RtcEventTypes.STREAM_PAUSED,
                        RtcEventTypes.CONNECTION_LOST
                    ).contains(value) || state == RtcEventTypes.LEAVE_CHANNEL
                ) {
                    streamsRepository.streamViewingEventsProcessor.onNext(state)
                }
            }
            onSessionStartToRenderFramesFunc = {
                streamsRepository.streamViewingEventsProcessor.onNext(it)
            }
            onConnectionLostFunc = {
                streamsRepository.streamViewingEventsProcessor.onNext(it)
            }
            onConnectionRestoreFunc = {
                streamsRepository.streamViewingEventsProcessor.onNext(it)
            }
            // Streamer user events: RESUME and PAUSE map to JOIN_CHANNEL and STREAM_PAUSED. CUSTOM
            // carries JSON parsed as a StreamChatComment, the form sendTtsToViewers sends. Other
            // event types are ignored.
            onUserEventReceivedFunc = { _, eventType, jsonMessage ->
                when (eventType) {
                    UserEventType.RESUME -> streamsRepository.streamViewingEventsProcessor.onNext(RtcEventTypes.JOIN_CHANNEL)
                    UserEventType.PAUSE -> streamsRepository.streamViewingEventsProcessor.onNext(RtcEventTypes.STREAM_PAUSED)
                    UserEventType.CUSTOM -> {
                        try {
                            val eventInfo = Gson().fromJson(jsonMessage.toString(), StreamChatComment::class.java)
                            // Only TTS comments are used. They go into the chat of the viewed
                            // stream, or stream 0L if no viewing info is set. When the sender is
                            // the current user, the TTS state first moves to READY_SHOW_NEXT.
                            if (eventInfo.type == StreamCommentType.TEXT_TO_SPEECH.type) {
                                val streamId = streamsRepository.streamViewingInfoFlow.value?.streamId ?: 0L
                                if (eventInfo.userId == userUseCases.currentUserId) {
                                    setTtsState(TtsState.READY_SHOW_NEXT)
                                }
                                insertChatMessages(
                                    streamId,
                                    listOf(
                                        StreamChatMessage(
                                            id = eventInfo.id,
                                            userId = eventInfo.userId,
                                            commentType = CommentType.TEXT_TO_SPEECH,
                                            time = System.currentTimeMillis(),
                                            text = eventInfo.text,
                                            ttsId = eventInfo.ttsIdResource,
                                            diamondAmount = eventInfo.diamondAmount
                                        )
                                    )
                                )
                            }
                        } catch (ex: JsonSyntaxException) {
                            // Only JsonSyntaxException is caught and logged; any other exception
                            // from parsing or inserting leaves the callback.
                            CrashCollector.logException(ex)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Casts the repository processor. resetStreamingController replaces that processor, so a flow
     * taken earlier keeps the old one and receives no later events.
     */
    override fun getStreamViewingEventsFlow() = streamsRepository.streamViewingEventsProcessor as Flowable<RtcEventTypes>

    override fun setInternalEvent(event: StreamingInternalEvents) = streamsRepository.internalEventsProcessor.onNext(event)
    override fun getInternalEventFlow() = streamsRepository.internalEventsProcessor as Flowable<StreamingInternalEvents>

    /**
     * Rejects the new state when the current state is fatal, or when both the current and the new
     * state are error states; && binds tighter than ||. A rejection logs a Throwable instead of
     * throwing. Examples: error then error is rejected; a non-fatal error then a non-error state
     * is accepted; a fatal state then anything is rejected.
     */
    override fun setStreamState(state: StreamStates, reason: String) {
        val currentState = streamsRepository.streamStateProcessor.value
        Log.e("DD", "set new stream state $state (current state $currentState) - $reason")
        if (currentState?.isErrorState() == true && state.isErrorState() || currentState?.isFatalErrorState() == true) {
            CrashCollector.logException(Throwable("Stream Error State, reason: $reason"))
            return
        }
        streamsRepository.streamStateProcessor.onNext(state)
    }

    override fun getStreamStateFlow() = streamsRepository.streamStateProcessor as Flowable<StreamStates>

    /**
     * Returns WAITING_PERMISSIONS while the processor has no value yet.
     */
    override fun getStreamState() = streamsRepository.streamStateProcessor.value ?: StreamStates.WAITING_PERMISSIONS

    override fun setStreamerDelegate(delegate: StreamingDelegate) {
        streamsRepository.streamingDelegate = delegate
    }

    /**
     * With no stored delegate, builds the streamer delegate, which stores itself, so later calls
     * get the same one.
     */
    override fun getStreamerDelegate(): StreamingDelegate {
        return streamsRepository.streamingDelegate ?: getStreamingControllerDelegate()
    }

    /**
     * Stops with reason USER and clears the stored controller, so the next getStreamingController
     * builds a new one. The state is then reset to WAITING_PERMISSIONS through setStreamState,
     * which keeps a fatal current state instead.
     */
    override fun stopStreamingController() {
        streamsRepository.streamingControllerInstance?.let {
            (it as? StreamingController)?.stop(StreamingSession.EndReason.USER)
        }
        streamsRepository.streamingControllerInstance = null
        setStreamState(StreamStates.WAITING_PERMISSIONS, "")
    }

    /**
     * Swaps in an empty BehaviorProcessor, so the next viewing session starts without the last
     * event; subscribers must call getStreamViewingEventsFlow again.
     */
    override fun resetStreamingController() {
        streamsRepository.streamViewingEventsProcessor = BehaviorProcessor.create()
    }

    override fun pauseStreamingController() {
        (streamsRepository.streamingControllerInstance as StreamingController?)?.pause()
    }

    override fun resumeStreamingController(startStreamAction: () -> Unit) {
        (streamsRepository.streamingControllerInstance as StreamingController?).let {
            // With no stored controller nothing is resumed, and startStreamAction runs instead.
            if (it == null) startStreamAction()
            else it.resume()
        }
    }

    override fun setFrontCamera(isUseFrontCamera: Boolean) {
        (streamsRepository.streamingControllerInstance as StreamingController?)?.setFrontCamera(isUseFrontCamera)
    }

    /**
     * All streamer calls below follow one pattern. They read the current StreamingInfo once, send
     * the request for its stream, and read the info again when the answer arrives.
     * handleManageStreaming then gets both snapshots and drops answers for a stream that is no
     * longer current. Errors are reported and swallowed.
     */
    override fun manageStreaming(action: ManageStreamingActions) {
        withStreamingInfo { streamingInfo ->
            val cleaner = DisposableCleaner()
            streamsRepository.manageStreamingMaybe(streamingInfo.streamId, action)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .doFinally { cleaner.clean(requests) }
                .subscribe({ answer ->
                    withStreamingInfo { currentInfo ->
                        handleManageStreaming(action, answer, streamingInfo, currentInfo)
                    }
                }, CrashCollector::logException)
                .also { cleaner.disposable = it }
                .also { requests.add(it) }
        }
    }

    override fun manageStreamingAddViewers(newMembers: List<Long>) {
        // Adding viewers, moderation and kicks are sent only while streaming is ACTIVE; in any
        // other state the call does nothing.
        withStreamingInfo { streamingInfo ->
            if (streamingInfo.state != StreamingInfo.StreamingState.ACTIVE) return@withStreamingInfo
            val cleaner = DisposableCleaner()
            streamsRepository.manageStreamingAddViewersMaybe(streamingInfo.streamId, newMembers)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .doFinally { cleaner.clean(requests) }
                .subscribe({ answer ->
                    withStreamingInfo { currentInfo ->
                        handleManageStreaming(ManageStreamingActions.ADD_VIEWERS, answer, streamingInfo, currentInfo)
                    }
                }, CrashCollector::logException)
                .also { cleaner.disposable = it }
                .also { requests.add(it) }
        }
    }

    override fun manageStreamingInit(type: StreamingTypes, members: List<Long>) {
        withStreamingInfo { streamingInfo ->
            val cleaner = DisposableCleaner()
            // Init does not use the current stream id; the snapshot only feeds
            // handleManageStreaming's stream check and error copies.
            streamsRepository.manageStreamingInitMaybe(type, members)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .doFinally { cleaner.clean(requests) }
                .subscribe({ answer ->
                    withStreamingInfo { currentInfo ->
                        handleManageStreaming(ManageStreamingActions.INIT, answer, streamingInfo, currentInfo)
                    }
                }, CrashCollector::logException)
                .also { cleaner.disposable = it }
                .also { requests.add(it) }
        }
    }

    override fun manageStreamingSetCommentsAllowedStatus(userId: Long, status: Boolean) {
        withStreamingInfo { streamingInfo ->
            if (streamingInfo.state != StreamingInfo.StreamingState.ACTIVE) return@withStreamingInfo
            val cleaner = DisposableCleaner()
            streamsRepository.manageStreamingStreamerBanCommentatorMaybe(streamingInfo.streamId, userId, status)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .doFinally { cleaner.clean(requests) }
                .subscribe({ answer ->
                    withStreamingInfo { currentInfo ->
                        handleManageStreaming(ManageStreamingActions.VIEWER_MODERATION, answer, streamingInfo, currentInfo)
                    }
                }, CrashCollector::logException)
                .also { cleaner.disposable = it }
                .also { requests.add(it) }
        }
    }

    override fun manageStreamingKickViewer(userId: Long) {
        withStreamingInfo { streamingInfo ->
            if (streamingInfo.state != StreamingInfo.StreamingState.ACTIVE) return@withStreamingInfo
            val cleaner = DisposableCleaner()
            streamsRepository.manageStreamingStreamerKickViewerMaybe(streamingInfo.streamId, userId)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .doFinally { cleaner.clean(requests) }
                .subscribe({ answer ->
                    withStreamingInfo { currentInfo ->
                        handleManageStreaming(ManageStreamingActions.VIEWER_MODERATION, answer, streamingInfo, currentInfo)
                    }
                }, CrashCollector::logException)
                .also { cleaner.disposable = it }
                .also { requests.add(it) }
        }
    }

    /**
     * Unlike moderation, a TTS price change is sent in any streaming state.
     */
    override fun manageStreamingChangeMinTtsPrice(minTtsPrice: Long) {
        withStreamingInfo { streamingInfo ->
            val cleaner = DisposableCleaner()
            streamsRepository.manageStreamingChangeMinTtsPriceMaybe(streamingInfo.streamId, minTtsPrice)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .doFinally { cleaner.clean(requests) }
                .subscribe({ answer ->
                    withStreamingInfo { currentInfo ->
                        handleManageStreaming(ManageStreamingActions.TTS_PRICE, answer, streamingInfo, currentInfo)
                    }
                }, CrashCollector::logException)
                .also { cleaner.disposable = it }
                .also { requests.add(it) }
        }
    }

    /**
     * Applies a streamer answer in this order. A changed stream is ignored. An ERROR result
     * publishes the request snapshot as ERROR, then resets to a default StreamingInfo. A TIMEOUT
     * does the same, but only for INIT and RELOGIN_SUBSCRIBE; other timeouts are ignored.
     * Otherwise the answer type decides the repository writes, and a null answer changes nothing.
     */
    internal fun handleManageStreaming(
        action: ManageStreamingActions,
        answer: ManageStreamingRequestResult,
        infoWhenRequest: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        // Example: stream 10 stopped and stream 11 started before the answer for 10 arrived; the
        // ids differ, so nothing is applied.
        if (infoWhenRequest.streamId != currentInfo.streamId) return
        val manageStreamingAnswer = answer.manageStreamingAnswer
        if (answer.requestResult == RequestResult.ERROR) {
            UnifyStatistics.clientStreamCloseReason("streaming", "server_error")
            // Observers see ERROR for the old stream before the reset to default.
            streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = StreamingInfo.StreamingState.ERROR))
            resetStreamingInfo()
            return
        } else if (answer.requestResult == RequestResult.TIMEOUT) {
            when (action) {
                ManageStreamingActions.INIT, ManageStreamingActions.RELOGIN_SUBSCRIBE -> {
                    UnifyStatistics.clientStreamCloseReason("streaming", "server_timeout")
                    streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = StreamingInfo.StreamingState.ERROR))
                    resetStreamingInfo()
                }
                else -> {
                }
            }
            return
        }
        if (manageStreamingAnswer == null) return
        when (manageStreamingAnswer) {
            is ManageStreamingAnswerStop -> {
                streamsRepository.addFinishedStreamId(infoWhenRequest.streamId)
                resetStreamingInfo()
            }
            is ManageStreamingAnswerInit -> {
                // A new session: auth and info are stored, the streaming info becomes ACTIVE for
                // the new stream id, and the like counter starts from the server count.
                streamsRepository.setStreamAuth(manageStreamingAnswer.auth)
                streamsRepository.updateStreamInfo(manageStreamingAnswer.streamInfo)
                streamsRepository.setStreamingInfo(StreamingInfo(
                    streamId = manageStreamingAnswer.streamInfo.id,
                    state = StreamingInfo.StreamingState.ACTIVE
                ))
                // Init and viewer join set the starting count with setInitCount; Continue,
                // Watching and Comment answers pass later counts to setNewCount.
                getLikesHelper(manageStreamingAnswer.streamInfo.id).setInitCount(manageStreamingAnswer.streamInfo.likesCount)
            }
            is ManageStreamingAnswerContinue -> {
                // Continue refreshes the info and likes, earned cash from balance and
                // earnedWithdraw, and the current user's hoster info with comments not blocked.
                streamsRepository.updateStreamInfo(manageStreamingAnswer.streamInfo)
                getLikesHelper(manageStreamingAnswer.streamInfo.id).setNewCount(manageStreamingAnswer.streamInfo.likesCount)
                updateEarnedCurrencyBalance(
                    manageStreamingAnswer.streamInfo.id,
                    StreamEarnedCash(manageStreamingAnswer.balance, manageStreamingAnswer.earnedWithdraw)
                )
                streamsRepository.updateStreamHosterInfo(
                    StreamHosterInfo(
                        id = currentUserId,
                        commentBlocked = false,
                        withdrawalRate = manageStreamingAnswer.withdrawalRate
                    )
                )
            }
            is ManageStreamingAnswerInfo -> streamsRepository.updateStreamInfo(manageStreamingAnswer.streamInfo)
            is ManageStreamingAnswerError -> {
                // Code 1 is reported as server_age_restriction with state RESTRICT_ERROR; any
                // other code is reported as server_stream_not_found with ERROR. Unlike an ERROR
                // result, the info is not reset afterwards, and the access state is requested
                // again.
                val (errorState, errorReason) = if (manageStreamingAnswer.error == 1L) {
                    StreamingInfo.StreamingState.RESTRICT_ERROR to "server_age_restriction"
                } else {
                    StreamingInfo.StreamingState.ERROR to "server_stream_not_found"
                }
                UnifyStatistics.clientStreamCloseReason("streaming", errorReason)
                streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = errorState))
                requestStreamingAccessState()
            }
            is ManageStreamingAnswerGetModerators -> streamsRepository.updateStreamInfo(manageStreamingAnswer.streamInfo)
        }
    }

    /**
     * Runs block once with the first StreamingInfo; if the flow fails or ends without a value,
     * block never runs.
     */
    internal fun withStreamingInfo(block: (StreamingInfo) -> Unit) {
        val cleaner = DisposableCleaner()
        getStreamingInfoFlow().firstElement()
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .doFinally { cleaner.clean(requests) }
            .subscribe({ block(it) })
            .also { cleaner.disposable = it }
            // The current value is usually there at once, so doFinally ran before the cleaner held it.
            .also { if (!it.isDisposed) requests.add(it) }
    }

    override fun getStreamViewingInfoFlow() = streamsRepository.streamViewingInfoFlow
    override fun setStreamViewingInfo(info: StreamViewingInfo) = streamsRepository.setStreamViewingInfo(info)
    override fun resetStreamViewingInfo() = streamsRepository.setStreamViewingInfo(StreamViewingInfo())

    override fun getStreamHosterInfoFlow(userId: Long): Flowable<StreamHosterInfo> =
        streamsRepository.getStreamHosterInfoFlow(userId)

    override fun getStreamHosterInfoMaybe(userId: Long): Maybe<StreamHosterInfo> =
        streamsRepository.getStreamHosterInfoMaybe(userId)

    /**
     * Maps each stream info emission to its first streamer id; getStreamInfoFlow also requests the
     * stream if it is unknown.
     */
    override fun getHosterUserId(streamId: Long) =
        getStreamInfoFlow(streamId).map { it.getFirstStreamerId() }

    /**
     * Sends a viewer action only when the viewing state allows it. JOIN is sent only from
     * NEED_INIT and LEAVE from any other state; WATCHING and RELOGIN_SUBSCRIBE are sent only while
     * RUNNING. Every other action is dropped here, since LIKE and COMMENT have their own methods.
     * The answer is handled with the viewing info read before the request.
     */
    override fun manageStreamViewing(action: ManageStreamViewingAction) {
        val cleaner = DisposableCleaner()
        getStreamViewingInfoFlow().firstElement()
            .filter {
                when (action) {
                    ManageStreamViewingAction.LEAVE -> {
                        it.state != StreamViewingInfo.StreamViewingState.NEED_INIT
                    }
                    ManageStreamViewingAction.JOIN -> {
                        it.state == StreamViewingInfo.StreamViewingState.NEED_INIT
                    }
                    ManageStreamViewingAction.WATCHING -> {
                        it.state == StreamViewingInfo.StreamViewingState.RUNNING
                    }
                    ManageStreamViewingAction.RELOGIN_SUBSCRIBE -> {
                        it.state == StreamViewingInfo.StreamViewingState.RUNNING
                    }
                    else -> false
                }
            }
            .flatMap { info ->
                streamsRepository.manageStreamViewingMaybe(info.streamId, action)
                    .map { it to info }
            }
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .doFinally { cleaner.clean(requests) }
            .subscribe({ (answer, info) ->
                handleManageStreamViewing(action, answer, info)
            }, CrashCollector::logException)
            .also { cleaner.disposable = it }
            .also { requests.add(it) }
    }

    /**
     * Likes are sent only while RUNNING, and count is passed through unchanged.
     */
    override fun manageStreamViewingLike(count: Long) {
        val cleaner = DisposableCleaner()
        getStreamViewingInfoFlow().firstElement()
            .filter { it.state == StreamViewingInfo.StreamViewingState.RUNNING }
            .flatMap { info ->
                streamsRepository.manageStreamViewingLikeMaybe(info.streamId, count)
                    .map { it to info }
            }
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .doFinally { cleaner.clean(requests) }
            .subscribe({ (answer, info) ->
                handleManageStreamViewing(ManageStreamViewingAction.LIKE, answer, info)
            }, CrashCollector::logException)
            .also { cleaner.disposable = it }
            .also { requests.add(it) }
    }

    /**
     * Sends a comment while RUNNING, with the type chosen in order. Any diamonds make it
     * TEXT_TO_SPEECH, a donator's comment is BY_DONATOR, and anything else is REGULAR; for
     * example, 0 diamonds from a donator gives BY_DONATOR. Unless the current user is the hoster,
     * a local copy with ttsId 0 is inserted before the request is sent.
     */
    override fun manageStreamViewingComment(text: String, diamondAmount: Long, unique: Long) {
        val cleaner = DisposableCleaner()
        getStreamViewingInfoFlow().firstElement()
            .filter { it.state == StreamViewingInfo.StreamViewingState.RUNNING }
            .flatMap { info ->
                val type = when {
                    diamondAmount > 0 -> CommentType.TEXT_TO_SPEECH

                    streamFansUseCases.isCurrentUserDonator(info.streamId) -> CommentType.BY_DONATOR

                    else -> CommentType.REGULAR
                }
                // blockingFirst waits inside flatMap until the stream info flow emits.
                val hosterId = getHosterUserId(info.streamId).blockingFirst()
                if (currentUserId != hosterId) {
                    streamsRepository.insertChatMessages(
                        info.streamId,
                        listOf(
                            StreamChatMessage(
                                id = 0L,
                                userId = currentUserId,
                                commentType = type,
                                time = System.currentTimeMillis(),
                                text = text,
                                ttsId = 0,
                                diamondAmount = diamondAmount
                            )
                        )
                    )
                    if (type == CommentType.TEXT_TO_SPEECH) {
                        // delayed so the new message lands before the state change and the sender's TTS order is kept
                        runAfterDelay(200, TimeUnit.MILLISECONDS) {
                            streamsRepository.setTtsState(TtsState.SHOW_IN_CHAT)
                        }
                    }
                }
                streamsRepository.manageStreamViewingCommentMaybe(
                    info.streamId,
                    text,
                    diamondAmount,
                    unique
                )
                    .map { it to info }
            }
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .doFinally { cleaner.clean(requests) }
            .subscribe({ (answer, info) ->
                handleManageStreamViewing(ManageStreamViewingAction.COMMENT, answer, info)
            }, CrashCollector::logException)
            .also { cleaner.disposable = it }
            .also { requests.add(it) }
    }

    /**
     * Viewer counterpart of handleManageStreaming. Every ERROR result, and a TIMEOUT only for JOIN
     * and RELOGIN_SUBSCRIBE, publishes the snapshot as ERROR and then resets the viewing info.
     * Other timeouts and null answers are ignored.
     */
    private fun handleManageStreamViewing(
        action: ManageStreamViewingAction,
        requestAnswer: ManageStreamViewingRequestResult,
        info: StreamViewingInfo
    ) {
        val answer = requestAnswer.manageStreamViewingAnswer
        if (requestAnswer.requestResult == RequestResult.ERROR) {
            streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.ERROR))
            UnifyStatistics.clientStreamCloseReason("view", "server_error")
            resetStreamViewingInfo()
            return
        } else if (requestAnswer.requestResult == RequestResult.TIMEOUT) {
            when (action) {
                ManageStreamViewingAction.JOIN, ManageStreamViewingAction.RELOGIN_SUBSCRIBE -> {
                    streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.ERROR))
                    UnifyStatistics.clientStreamCloseReason("view", "server_timeout")
                    resetStreamViewingInfo()
                }
                else -> {
                }
            }
            return
        }
        if (answer == null) return
        when (answer) {
            is ManageStreamViewingAnswerJoin -> {
                // A join stores the info, likes, auth from uuid and token, and hoster info under
                // the first streamer id. It then switches the snapshot to RUNNING and records the
                // streamer's subscribe state, follower count and minimum TTS price.
                val firstStreamerId = answer.streamInfo.getFirstStreamerId()
                streamsRepository.updateStreamInfo(answer.streamInfo)
                getLikesHelper(answer.streamInfo.id).setInitCount(answer.streamInfo.likesCount)
                streamsRepository.setStreamAuth(StreamAuth(answer.streamInfo.id, answer.uuid, answer.token))
                streamsRepository.updateStreamHosterInfo(
                    StreamHosterInfo(
                        id = firstStreamerId,
                        commentBlocked = answer.commentBlocked,
                        withdrawalRate = answer.withdrawalRate
                    )
                )
                streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.RUNNING))
                userUseCases.setSubscribeState(firstStreamerId, answer.isSubscribed, true)
                userUseCases.setFollowersCount(firstStreamerId, answer.followersCount)
                streamsRepository.storeStreamMinTtsPrice(answer.streamInfo.id, answer.minTtsPrice)
            }
            is ManageStreamViewingAnswerSubscribe -> streamsRepository.updateStreamInfo(answer.streamInfo)
            is ManageStreamViewingAnswerWatching -> answer.run {
                updateStreamInfo(streamInfo) {
                }
            }
            is ManageStreamViewingAnswerComment -> {
                Log.i("TEST_PAY", "ManageStreamViewingAnswerComment")
                // The balance is stored only when the answer carries one.
                if (answer.balance != null) {
                    Log.i("TEST_PAY", "updateBalance")
                    balanceRepository.storeBalance(answer.balance)
                }
                answer.run {
                    updateStreamInfo(streamInfo) {
                    }
                }
            }
            is ManageStreamViewingAnswerLeave -> {
                // A leave stores the final info and resets viewing to a default StreamViewingInfo.
                streamsRepository.updateStreamInfo(answer.streamInfo)
                resetStreamViewingInfo()
            }
            is ManageStreamViewingAnswerError -> {
                // The enum lookup serves only the statistics reason; unknown codes report
                // server_unknown_error.
                val error = ManageStreamViewingError.values().firstOrNull { it.code == answer.error }
                UnifyStatistics.clientStreamCloseReason("view", error?.toStatString() ?: "server_unknown_error")
                // FINISHED also marks the stream finished, since apply runs while the state is
                // chosen. PRIVACY_VIOLATION gives ERROR_SLOTS_OVER, and RESERVED and unknown codes
                // give ERROR. The state is published without a reset.
                val state = when (answer.error) {
                    ManageStreamViewingError.SERVER_ERROR_FINISHED.code -> {
                        StreamViewingInfo.StreamViewingState.FINISHED.apply {
                            streamsRepository.addFinishedStreamId(info.streamId)
                        }
                    }
                    ManageStreamViewingError.SERVER_ERROR_RESERVED.code -> {
                        StreamViewingInfo.StreamViewingState.ERROR
                    }
                    ManageStreamViewingError.SERVER_ERROR_PRIVACY_VIOLATION.code -> {
                        StreamViewingInfo.StreamViewingState.ERROR_SLOTS_OVER
                    }
                    else -> StreamViewingInfo.StreamViewingState.ERROR
                }
                streamsRepository.setStreamViewingInfo(info.copy(state = state))
            }
            else -> Unit
        }
    }

    /**
     * Stores the info, moves the like counter to the server count, then runs the caller's extra
     * step.
     */
    private fun updateStreamInfo(streamInfo: StreamInfo, updateHosterInfo: () -> Unit) {
        streamsRepository.updateStreamInfo(streamInfo)
        getLikesHelper(streamInfo.id).setNewCount(streamInfo.likesCount)
        updateHosterInfo.invoke()
    }

    override fun dropChat(streamId: Long) {
        streamsRepository.dropChat(streamId)
    }

    override fun getStreamsListHasMore(type: StreamListType) = streamsRepository.getStreamListHasMore(type)
    override fun getStreamsListFlow(type: StreamListType) = streamsRepository.getStreamsListFlow(type)
    /**
     * Loads the next page of one list, or its first page after a reset. A reset cancels the type's
     * running request, marks that more is available, deletes the stored list and, for REGION,
     * restores the default distance info. A new request then starts only if none for the type is
     * running; a finished Maybe subscription reports isDisposed, so it does not block.
     */
    override fun requestStreamList(type: StreamListType, reset: Boolean) {
        if (reset) {
            listRequestsDisposables[type]?.dispose()
            streamsRepository.setStreamListHasMore(type, true)
            streamsRepository.deleteStreamsList(type)
            if (StreamListType.REGION == type) {
                streamsRepository.storeLastDistanceInfo(DEFAULT_DISTANCE_INFO)
            }
        }
        // Only a newly started subscription gets stored, because let binds to the right side of
        // the elvis.
        listRequestsDisposables[type]
            ?.takeIf { !it.isDisposed } // if current disposable is not finished, ignore new request
            ?: streamsRepository.getStreamListHasMore(type)
                .subscribeOn(Schedulers.io())
                .firstElement()
                .filter { hasMore -> hasMore || reset } // request only if has more or reset data
                .flatMap { getCurrentStreamsList(reset, type).map { list -> list to it } }
                .flatMap { (currentList, _) ->
                    val getMaybe = if (StreamListType.REGION == type) {
                        // REGION pages by the last distance info from the server; other types page
                        // by offset, so 40 stored ids request the chunk starting at 40.
                        val distanceInfo = streamsRepository.getLastDistanceInfo() ?: DEFAULT_DISTANCE_INFO
                        streamsRepository.requestStreamListMaybe(type, LIST_LIMIT, distanceInfo)
                    } else {
                        streamsRepository.requestStreamListMaybe(type, LIST_LIMIT, currentList.size.toLong())
                    }
                    getMaybe.map { list -> list to currentList }
                }
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { (answer, currentList) ->
                    if (answer.requestResult == RequestResult.SUCCESS) {
                        userUseCases.setSharedUsersFromExtendedUsers(answer.users)
                        preloadPreviews(answer.authList)
                        // New ids are appended after the current ones in answer order, and ids
                        // already present are skipped.
                        val finalList = ArrayList<Long>().apply {
                            addAll(currentList)
                            answer.streamsList.list.forEach {
                                if (!contains(it.id)) add(it.id)
                            }
                        }
                        // If nothing new was added, paging stops whatever the server says: 20
                        // stored and 20 returned, all already known, gives 20 equal to 20, so
                        // hasMore is false.
                        streamsRepository.setStreamListHasMore(
                            type,
                            if (finalList.size != currentList.size) answer.streamsList.hasMore else false
                        )
                        answer.distanceInfo?.let {
                            streamsRepository.storeLastDistanceInfo(it)
                        }
                        // The full merged id list is written, but only this page's infos and auths
                        // are passed.
                        streamsRepository.insertStreamsList(
                            type = type,
                            streamingIds = finalList,
                            streamInfos = answer.streamsList.list,
                            streamAuths = answer.authList
                        )
                    } else if (answer.requestResult == RequestResult.ERROR) {
                        // An ERROR stops further paging; a TIMEOUT leaves hasMore as it was, so
                        // the next call can try again.
                        streamsRepository.setStreamListHasMore(type, false)
                    }
                }
                .let { listRequestsDisposables[type] = it }
    }


    override fun canShowDiamondGiftAnimation(): Boolean {
        // Gift animation is off for the Android API levels listed in the streaming config.
        return !getStreamingConfig().androidOsWithDisabledGiftAnimation.contains(Build.VERSION.SDK_INT)
    }

    /**
     * A reset starts from an empty list; otherwise the stored ids are used, or an empty list when
     * none are stored.
     */
    private fun getCurrentStreamsList(reset: Boolean, type: StreamListType): Maybe<List<Long>> {
        return if (reset) {
            Maybe.just(emptyList())
        } else {
            streamsRepository.getStreamIdsListMaybe(type)
                .switchIfEmpty(Maybe.just(emptyList()))
        }
    }

    /**
     * When warm-up is on in config, fetches each preview at previewAddress/previewSize/uuid
     * without showing it, using the NO_STORE and NO_CACHE network policies.
     */
    private fun preloadPreviews(list: List<StreamAuth>) {
        val config = getStreamingConfig()
        if (config.warmUpPreviews) {
            list.forEach { auth ->
                picasso.load("${config.previewAddress}/$previewSize/${auth.uuid}")
                    .networkPolicy(NetworkPolicy.NO_STORE, NetworkPolicy.NO_CACHE)
                    .fetch()
            }
        }
    }

    /**
     * Picks the list order by the current user's region code from config. Empty config gives the
     * defaults, a matching region gets its own order, and any other region gets the entry keyed
     * default. associateBy keeps the last entry for a repeated region code. Example: entries FR
     * and default with code DE give default's order; with no default entry, null leads to
     * DEFAULT_STREAMS_LIST.
     */
    override fun getStreamsListOrder(): List<StreamListType> {
        val config = getStreamingConfig()
        val countryCode = userUseCases.getExtendedCurrentUser().regionCode
        val groupedList = config.streamsListOrder.associateBy({ it.regionCode }, { it.order })
        return when {
            groupedList.isEmpty() -> DEFAULT_STREAMS_LIST
            groupedList.containsKey(countryCode) -> groupedList[countryCode].getStreamListType()
            else -> groupedList["default"].getStreamListType()
        }
    }

    override fun needAlwaysConfirmLike(): Boolean {
        val config = getStreamingConfig()
        return config.needAlwaysConfirmLike
    }

    /**
     * Converts names to list types. A null list, or any name that is not a StreamListType, yields
     * DEFAULT_STREAMS_LIST for the whole list, so [TOP, FOO] gives the defaults.
     */
    private fun List<String>?.getStreamListType(): List<StreamListType> {
        return try {
            (this?.map { StreamListType.valueOf(it) } ?: DEFAULT_STREAMS_LIST)
        } catch (ex: IllegalArgumentException) {
            DEFAULT_STREAMS_LIST
        }
    }

    /**
     * Creates the helper on first use for a stream; stopListenStreamUpdates and the finish update
     * remove it again.
     */
    private fun getLikesHelper(streamId: Long) = likesHelpers.getOrPut(streamId) { LikesHelper() }

    /**
     * Read from config on every call; a null result gives a default StreamingConfig.
     */
    private fun getStreamingConfig() =
        configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    /**
     * Sets the subscribe state locally at once with false as the third argument. After a SUCCESS
     * answer it sets the value the server returned, with true. A failed or non-success request
     * leaves the first value in place.
     */
    override fun setSubscriptionState(userId: Long, enabled: Boolean) {
        userUseCases.setSubscribeState(userId, enabled, false)
        streamsRepository.setSubscriptionState(userId, enabled)
            .subscribeOn(Schedulers.io())
            .filter { it.requestResult == RequestResult.SUCCESS }
            .map(StreamSubscriptionState::subscribed)
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { subscribed ->
                userUseCases.setSubscribeState(userId, subscribed, true)
            }
            .also { requests.add(it) }
    }

    /**
     * The NOW period is loaded for the stream id. The DAY and MONTH periods are loaded only when
     * forAllPeriods is true, for the hoster's user id taken from one stream info emission.
     */
    private fun updateDonators(streamId: Long, forAllPeriods: Boolean) {
        streamFansUseCases.loadDonators(streamId, true, FansPeriodType.NOW)
        if (!forAllPeriods) return
        getHosterUserId(streamId).firstElement()
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { userId ->
                streamFansUseCases.loadDonators(userId, true, FansPeriodType.DAY)
                streamFansUseCases.loadDonators(userId, true, FansPeriodType.MONTH)
            }
            .also { requests.add(it) }
    }

    /**
     * Emits the TTS messages of the stream's chat. The current user's own messages count only with
     * ttsId 0, which are the local copies from manageStreamViewingComment; other users' messages
     * always count. Empty lists are dropped. scan then suppresses a list the same size as the last
     * one let through, and the empty value it leaves lets the next same-size list pass. Sizes 2,
     * 2, 2, 3 emit 2, nothing, 2, 3.
     */
    override fun getTtsListFlow(streamId: Long): Flowable<List<StreamChatMessage>> {
        return streamsRepository.getChatListFlow(streamId)
            .filterList { tts ->
                if (tts.userId == userUseCases.currentUserId) {
                    tts.commentType == CommentType.TEXT_TO_SPEECH && tts.ttsId == 0L
                } else {
                    tts.commentType == CommentType.TEXT_TO_SPEECH
                }
            }
            .filter { it.isNotEmpty() }
            .scan { accumulator: List<StreamChatMessage>, value: List<StreamChatMessage> ->
                if (accumulator.size == value.size) listOf() else value
            }
            .filter { it.isNotEmpty() }
    }

    override fun getStreamMinTtsPriceFlow(streamId: Long) = streamsRepository.getStreamMinTtsPriceFlow(streamId)
    override fun getTtsStateFlow() = streamsRepository.ttsStateFlow
    override fun setTtsState(ttsState: TtsState) = streamsRepository.setTtsState(ttsState)

    /**
     * Sends a TTS message to viewers as a controller custom event, the form the viewer delegate's
     * CUSTOM branch parses. The id is the current time and the text is wrapped in double quotes.
     * The event's toString is parsed into a JSONObject and serialized again, so a JSONException
     * from that parse reaches the caller.
     */
    @Throws(JSONException::class)
    override fun sendTtsToViewers(ttsMessage: StreamChatMessage) {
        val eventInfo = StreamChatComment(
            id = System.currentTimeMillis(),
            type = StreamCommentType.TEXT_TO_SPEECH.type,
            userId = ttsMessage.userId,
            text = "\"${ttsMessage.text}\"",
            ttsIdResource = ttsMessage.ttsId,
            diamondAmount = ttsMessage.diamondAmount
        )
        // Uses the stored controller; the other arguments matter only when none is stored.
        getStreamingController(true)
            .sendCustomEvent(JSONObject(eventInfo.toString()).toString())
    }

    override fun getSubscribersBeforeStream() = streamsRepository.subscribersBeforeStream
    override fun setSubscribersBeforeStream(subscribersCount: Long) {
        streamsRepository.subscribersBeforeStream = subscribersCount
    }

    companion object {
        /**
         * Page size passed to every list request, read from config once when the companion is
         * initialized.
         */
        private val LIST_LIMIT = Config.getLongValue(Config.LIST_CHUNK_KEY)
        /**
         * The order used when config gives none, has no matching entry, or names an unknown list
         * type.
         */
        private val DEFAULT_STREAMS_LIST = listOf(
            StreamListType.TOP,
            StreamListType.REGION,
            StreamListType.SUBSCRIPTIONS
        )
        /**
         * Distance info used after a REGION reset and when none has been stored.
         */
        private val DEFAULT_DISTANCE_INFO = StreamListDistanceInfo()
    }
}
