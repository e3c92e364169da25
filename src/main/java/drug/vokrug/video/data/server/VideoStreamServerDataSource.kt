/*
 * Turns the video stream feature's numbered server commands into Rx results. Each request method
 * sends a command through the injected server data source and maps the untyped, positional reply
 * array into a typed result. User records go to the server data parser, and stream records go to
 * parseStreamInfo. Every method returning a Maybe ends in onErrorReturn, so failed requests and
 * failed casts while parsing both become an ERROR, TIMEOUT or default result. listenStreamUpdates
 * and listenMinTtsPrice instead filter a shared push channel by stream id, and their errors still
 * reach the subscriber.
 */
package drug.vokrug.video.data.server

import android.util.Log
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import drug.vokrug.CompletableList
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
import drug.vokrug.billing.IPurchaseExecutor.AnswerType.SUCCESS
import drug.vokrug.billing.IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
import drug.vokrug.currency.DvCurrency
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.retryOnTimeOut
import drug.vokrug.user.ExtendedUser
import drug.vokrug.videostreams.BestStreamGift
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.ManageStreamingViewerActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamUserModer
import drug.vokrug.videostreams.StreamViewer
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.VideoStreamPaid
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.Date
import javax.inject.Inject

/**
 * Returns the next element with an unchecked cast to T, or orDefault once the iterator is
 * exhausted. An element that is present but null comes back as null and is not replaced by the
 * default. That is why a caller expecting nulls asks for a nullable T and adds its own ?:
 * fallback.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> com.ralvilin.util.Iterator.optionalNext(orDefault: T): T = if (hasNext()) next() as T else orDefault

/**
 * serverDataSource both sends commands and listens for pushes, and serverDataParser turns nested
 * user arrays into user objects. No other state is held between calls.
 */
class VideoStreamServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) {

    /**
     * With no unique key, the reply to the request itself is parsed. With a key, the request's own
     * reply is ignored and the answer is the first push on the like command whose status slot is
     * not 1. Both paths end in handlePaidResult, so the Maybe yields a PaidAnswer or completes
     * empty if the push stream ends first.
     */
    fun sendVote(userId: Long, streamId: Long, superLikeCurrency: Long, unique: Long?): Maybe<PaidAnswer> = when (unique) {
        null -> serverDataSource.request(COMMAND_STREAM_LIKE, arrayOf(streamId, userId, superLikeCurrency), unique)
        else -> {
            serverDataSource.requestWithIgnoreResult(COMMAND_STREAM_LIKE, arrayOf(streamId, userId, superLikeCurrency), unique)
            // skip "not enough money" pushes
            serverDataSource.listen(COMMAND_STREAM_LIKE).filter { it[0] as Long != 1L }.firstElement()
        }
    }.handlePaidResult()

    /**
     * Same two-path shape as sendVote, sending stream, user and gift ids. With a unique key, the
     * first gift push whose status is not 1 becomes the answer.
     */
    fun sendGift(streamId: Long, userId: Long, giftId: Long, unique: Long?): Maybe<PaidAnswer> = when (unique) {
        null -> serverDataSource.request(COMMAND_STREAM_GIFT, arrayOf(streamId, userId, giftId), unique)
        else -> {
            serverDataSource.requestWithIgnoreResult(COMMAND_STREAM_GIFT, arrayOf(streamId, userId, giftId), unique)
            // skip "not enough money" pushes
            serverDataSource.listen(COMMAND_STREAM_GIFT).filter { it[0] as Long != 1L }.firstElement()
        }
    }.handlePaidResult()

    /**
     * Slot 0 is the status code and slot 1 the balance array. For example, [1L, balance] gives
     * NO_MONEY_ERROR with that balance. On the unique-key paths, pushes with status 1 are filtered
     * out before reaching here, so NO_MONEY_ERROR comes only from direct replies. Any error
     * becomes UNKNOWN_ERROR with a default Balance().
     */
    private fun Maybe<out Array<out Any?>>.handlePaidResult(): Maybe<PaidAnswer> =
            map {
                val value = it[0] as Long
                val answerType = when (value) {
                    0L -> SUCCESS
                    1L -> NO_MONEY_ERROR
                    else -> UNKNOWN_ERROR
                }

                // The balance is read for every status, so a reply holding only a status slot
                // throws here and ends up as the onErrorReturn fallback.
                PaidAnswer(Balance(it[1] as Array<Long>), answerType)
            }
                    .onErrorReturn { PaidAnswer(Balance(), UNKNOWN_ERROR) }

    /**
     * Slot 0 is an optional streamers array and slot 1 an optional stream record. Either can be
     * null on its own, which gives a SUCCESS result with that field null. A thrown error or bad
     * cast gives an ERROR result with neither field set.
     */
    fun requestStreamInfo(streamId: Long): Maybe<StreamInfoRequestResult> =
            serverDataSource.request(COMMAND_STREAM_INFO, streamId)
                    .map {
                        StreamInfoRequestResult(
                                requestResult = RequestResult.SUCCESS,
                                streamersList = it[0]?.let { user -> serverDataParser.parseUsers(user as Array<Any?>) },
                                streamInfo = if (it[1] == null) null else parseStreamInfo(it[1] as Array<Any?>)
                        )
                    }
                    .onErrorReturn { StreamInfoRequestResult(requestResult = RequestResult.ERROR) }

    /**
     * The record is positional. Element 0 is an array of up to fourteen Longs read in a fixed
     * order, and element 1 is an optional array of ids. Values missing from a short array stay 0:
     * a three-element array sets only id, diamonds and coins. countOnline is read before
     * timeStart, and the constructor call below uses that same order, so both sides must change
     * together.
     */
    private fun parseStreamInfo(data: Array<Any?>): StreamInfo {
        var id: Long = 0
        var diamonds: Long = 0
        var coins: Long = 0
        var donateGoal: Long = 0
        var diamondsForSubscribe: Long = 0
        var donateGoalProgress: Long = 0
        var category: Long = 0
        var countViewers: Long = 0
        var countLike: Long = 0
        var reservedCounter: Long = 0
        var timeStart: Long = 0
        var countOnline: Long = 0

        var creatorId: Long = 0
        var minimalTtsPrice: Long = 0

        // An empty data array leaves every field at 0 and the id set empty.
        val found = data.iterator()
        if (found.hasNext()) {
            val fields = found.next() as Array<Long>
            val fieldsIterator = fields.iterator()
            id = fieldsIterator.optionalNext(0L)
            diamonds = fieldsIterator.optionalNext(0L)
            coins = fieldsIterator.optionalNext(0L)
            donateGoal = fieldsIterator.optionalNext(0L)
            diamondsForSubscribe = fieldsIterator.optionalNext(0L)
            donateGoalProgress = fieldsIterator.optionalNext(0L)
            category = fieldsIterator.optionalNext(0L)
            countViewers = fieldsIterator.optionalNext(0L)
            countLike = fieldsIterator.optionalNext(0L)
            reservedCounter = fieldsIterator.optionalNext(0L)
            countOnline = fieldsIterator.optionalNext(0L)
            timeStart = fieldsIterator.optionalNext(0L)
            creatorId = fieldsIterator.optionalNext(0L)
            minimalTtsPrice = fieldsIterator.optionalNext(0L)
        }

        // Duplicate ids collapse because a set is used. A non-Long element throws, and each
        // caller's onErrorReturn turns that into its error result.
        val listIds = mutableSetOf<Long>()
        if (found.hasNext()) {
            val array = found.next() as Array<Any?>
            for (arrayItem in array) {
                listIds.add(arrayItem as Long)
            }
        }

        // Arguments are positional and must match StreamInfo's constructor. listIds goes between
        // creatorId and minimalTtsPrice here, although it is read after all the Longs.
        return StreamInfo(
                id,
                diamonds,
                coins,
                donateGoal,
                diamondsForSubscribe,
                donateGoalProgress,
                category,
                countViewers,
                countLike,
                reservedCounter,
                countOnline,
                timeStart,
                creatorId,
                listIds,
                minimalTtsPrice
        )
    }

    /**
     * The reply is ignored, and no result is handed back to the caller.
     */
    fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator) {
        serverDataSource.requestWithIgnoreResult(COMMAND_COMPLAINT_ON_COMMENTATOR,
                arrayOf(complaint.streamId,
                        complaint.userId,
                        complaint.reason))
    }

    /**
     * A Boolean in slot 0 is passed as the state's only argument. Any other value is cast to Long
     * and gives StreamingAccessState(false, value). Errors, including a slot that is neither
     * Boolean nor Long, fall back to StreamingAccessState(true).
     */
    fun requestStreamingAccessState(): Maybe<StreamingAccessState> =
            serverDataSource.request(COMMAND_STREAMING_STATE)
                    .map {
                        when (it[0]) {
                            is Boolean -> StreamingAccessState((it[0] as Boolean))
                            else -> StreamingAccessState(false, it[0] as Long)
                        }
                    }
                    .onErrorReturn { StreamingAccessState(true) }

    /**
     * Slot 0 is a status pair read as complete, then hasMore. Slot 1 holds one collection per
     * entry: first the user record, then a Long, which are paired as user to that Long. On error
     * the result reports hasMore true with an empty list and ERROR.
     */
    fun requestSuperLikesListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamSuperLikesRequestResult> =
            serverDataSource.request(COMMAND_STREAM_SUPER_LIKES_LIST, arrayOf(streamId, limit, offset))
                    .map {
                        val status = it[0] as Array<Boolean>
                        val isCompleted = status[0]
                        val isHaveMore = status[1]
                        val users = it[1] as Array<*>

                        val likes = users.map { userIdIterator ->
                            userIdIterator as ICollection
                            val iterator = userIdIterator.iterator()
                            serverDataParser.parseUser(iterator.next() as ICollection) to (iterator.next() as Long)
                        }

                        StreamSuperLikesRequestResult(
                                complete = isCompleted,
                                hasMore = isHaveMore,
                                list = likes
                        )
                    }
                    .onErrorReturn { StreamSuperLikesRequestResult(complete = false, hasMore = true, list = emptyList(), requestResult = RequestResult.ERROR) }

    /**
     * Same status layout as the super-likes list. Each entry is a user record followed by a Long
     * array, and only its first two values are kept, in a Triple with the user. A gift array
     * shorter than two throws and gives the ERROR result.
     */
    fun requestGiftsListMaybe(streamId: Long, limit: Long, offset: Long): Maybe<StreamGiftsRequestResult> =
            serverDataSource.request(COMMAND_STREAM_GIFTS_LIST, arrayOf(streamId, limit, offset))
                    .map {
                        val status = it[0] as Array<Boolean>
                        val isCompleted = status[0]
                        val isHaveMore = status[1]
                        val users = it[1] as Array<*>
                        val gifts = users.map { userIdIterator ->
                            userIdIterator as ICollection
                            val iterator = userIdIterator.iterator()
                            val user = serverDataParser.parseUser(iterator.next() as ICollection)
                            val giftData = iterator.next() as Array<Long>

                            Triple(user, giftData[0], giftData[1])
                        }

                        StreamGiftsRequestResult(
                                complete = isCompleted,
                                hasMore = isHaveMore,
                                list = gifts
                        )
                    }
                    .onErrorReturn { StreamGiftsRequestResult(complete = false, hasMore = true, list = emptyList(), requestResult = RequestResult.ERROR) }

    /**
     * Keeps only pushes whose id array starts with streamId and maps slot 1 into one answer per
     * entry. Each entry begins with five parts: user id, nick, type code, a type-specific part0
     * and the user record. The type code decides which later parts are read. Type 10 and any other
     * unlisted code give UndefinedStreamUpdateAnswer. This chain has no error handler, so a failed
     * cast or a missing part reaches the subscriber as an error.
     */
    fun listenStreamUpdates(streamId: Long): Flowable<List<StreamUpdatesAnswer>> {
        return serverDataSource.listen(COMMAND_STREAM_UPDATES)
                .filter {
                    val ids = it[0] as Array<Long>
                    ids[0] == streamId
                }
                .map {
                    val answers = it[1] as Array<ICollection>
                    answers.map {
                        val partsIterator = it.iterator()
                        val userId = partsIterator.next() as Long
                        val nick = partsIterator.next() as String
                        val type = partsIterator.next() as Long
                        val part0 = partsIterator.next()
                        val usersInfo = partsIterator.next() as ICollection
                        // The user record is parsed before dispatch, so every type must include
                        // it.
                        val user = serverDataParser.parseUser(usersInfo)
                        when (type) {
//                            0L - comment
                            0L -> {
                                // A null flag counts as 0, which means a regular comment. Only 1
                                // marks it as by a donator. The elvis binds tighter than ==, so
                                // the comparison sees the defaulted value.
                                var commentType = if ((partsIterator.next() as Long?) ?: 0L == 1L) CommentType.BY_DONATOR else CommentType.REGULAR
                                var idTtsContent = 0L
                                var diamondAmount = 0L
                                // The next part, when not null, is a pair of Longs: content id and
                                // diamond amount. A non-zero content id upgrades the type to
                                // TEXT_TO_SPEECH, which overrides BY_DONATOR. For example, [0, 50]
                                // keeps the earlier type but still records 50 diamonds.
                                val ttsContentData = partsIterator.next()?.let { it as Array<Long>; it[0] to it[1] }
                                ttsContentData?.let {
                                    idTtsContent = it.first
                                    diamondAmount = it.second
                                    if (idTtsContent != 0L) {
                                        commentType = CommentType.TEXT_TO_SPEECH
                                    }
                                }
                                CommentStreamUpdateAnswer(part0 as String, commentType, userId, nick, user, idTtsContent, diamondAmount)
                            }
//                            1L - like
                            1L -> {
                                // part0 is the currency code: 2 means diamonds, and null or any
                                // other value means coins.
                                val superLikeCurrency = when (part0 as Long? ?: 1L) {
                                    2L -> VideoStreamPaid.Currency.DIAMONDS
                                    else -> VideoStreamPaid.Currency.COINS
                                }
                                SuperLikeStreamUpdateAnswer(superLikeCurrency, userId, nick, user)
                            }
//                            2L - gift
                            2L -> {
                                // Here part0 must be a non-null gift id. Three more parts follow:
                                // a flag (null counts as false), a currency code (2 means
                                // diamonds, otherwise coins) and an animation id (null counts as
                                // 0).
                                val giftId = part0 as Long
                                val isMostExpensive = partsIterator.next() as Boolean? ?: false
                                val giftType = when (partsIterator.next() as Long? ?: 1L) {
                                    2L -> VideoStreamPaid.Currency.DIAMONDS
                                    else -> VideoStreamPaid.Currency.COINS
                                }
                                val giftAnimationId = partsIterator.next() as Long? ?: 0L
                                GiftStreamUpdateAnswer(giftId, giftType, giftAnimationId, userId, nick, user)
                            }
//                            3L - complete
                            3L -> {
                                // part0 is an optional collection of up to two Longs, earned then
                                // withdrawal. Missing values become 0, and a null part0 gives 0 to
                                // 0.
                                val (coins, diamondsAmount) = part0?.let {
                                    it as ICollection
                                    val args = it.iterator()
                                    val earned = if (args.hasNext()) args.next() as Long else 0L
                                    val withdrawal = if (args.hasNext()) args.next() as Long else 0L
                                    earned to withdrawal
                                } ?: (0L to 0L)
                                FinishedStreamUpdateAnswer(coins, diamondsAmount, userId, nick, user)
                            }
//                            4L - join on stream
                            4L -> {
                                UserJoinedStreamUpdateAnswer(userId, nick, user)
                            }
//                            5L - follow on stream
                            5L -> {
                                UserFollowStreamUpdateAnswer(userId, nick, user)

                            }
//                            6L - undefined type
                            6L -> {
                                UndefinedStreamUpdateAnswer(userId, nick, user)
                            }
                            // Type 7 reads nothing beyond the five common parts.
                            7L -> {
                                FansTopChanged(userId, nick, user)
                            }
//                            8L - diamond rating changed
                            8L -> {
                                // part0 is today's rating and the next part is yesterday's. A null
                                // or non-Long value in either becomes 0 through as?.
                                val todayDiamondRating = part0 as? Long ?: 0L
                                val yesterdayDiamondRating = partsIterator.next() as? Long ?: 0L
                                DiamondRatingChanged(todayDiamondRating, yesterdayDiamondRating, userId, nick, user)
                            }
//                            9L - moderator changed
                            9L -> {
                                // A missing code, or one that matches no ModerChangedEventType id,
                                // falls back to ADDED_TO_MODERATORS.
                                val actionType = (part0 as? Long) ?: ModerChangedEventType.ADDED_TO_MODERATORS.id
                                val event = ModerChangedEventType.values().firstOrNull { it.id == actionType }
                                        ?: ModerChangedEventType.ADDED_TO_MODERATORS
                                ModeratorsListChanged(event, userId, nick, user)
                            }
//                            11L - moderation news
                            11L -> {
                                // A missing code, or one that matches no ModerationAction id,
                                // falls back to USER_COMMENTS_BLOCKED.
                                val moderationAction = (part0 as? Long) ?: ModerationAction.USER_COMMENTS_BLOCKED.id
                                UserModeratedStreamUpdateAnswer(userId, nick, user, ModerationAction.values().firstOrNull { it.id == moderationAction }
                                        ?: ModerationAction.USER_COMMENTS_BLOCKED)
                            }
                            else -> UndefinedStreamUpdateAnswer(userId, nick, user)
                        }
                    }
                }
    }

    /**
     * Command numbers used for requests and listens. COMMAND_MANAGE_STREAMING and
     * COMMAND_MANAGE_VIEW_STREAM are each shared by several methods, which differ only in the
     * action value they send.
     */
    companion object {
        private const val COMMAND_STREAM_LIKE = 212
        private const val COMMAND_STREAM_SUPER_LIKES_LIST = 230
        private const val COMMAND_STREAM_INFO = 222
        private const val COMMAND_STREAM_GIFTS_LIST = 231
        private const val COMMAND_STREAM_UPDATES = 211
        private const val COMMAND_SET_SUBSCRIPTION = 214

        private const val COMMAND_STREAM_GIFT = 213
        private const val COMMAND_FANS_RATING_FOR_PERIOD = 340
        private const val COMMAND_FANS_RATING_FOR_NOW = 327
        private const val COMMAND_GET_STREAM_VIEWERS = 223

        private const val COMMAND_COMPLAINT_ON_COMMENTATOR = 234
        private const val COMMAND_STREAMING_STATE = 225

        private const val COMMAND_MANAGE_STREAMING = 209
        private const val COMMAND_MANAGE_VIEW_STREAM = 210
        private const val COMMAND_MIN_TTS_PRICE_UPDATE = 350
        private const val COMMAND_STREAM_AVAILABLE_GIFTS_LIST = 326
        private const val COMMAND_STREAMS_LIST = 208
        /**
         * Passed to retryOnTimeOut separately for each page that requestAvailableGifts fetches.
         */
        private const val RETRY_COUNT = 3L
        /**
         * Period numbers sent right after the stream id when fetching DAY or MONTH fan ratings.
         */
        private const val PERIOD_EQUALS_DAY = 1L
        private const val PERIOD_EQUALS_MONTH = 2L
    }


    /**
     * Pages through the gifts 20 at a time, sending the number already collected as the offset,
     * and recurses with the grown list while more are reported. For example, after two full pages
     * the third request sends offset 40. An error on any page that survives retryOnTimeOut
     * discards everything collected and yields ERROR with an empty list.
     */
    fun requestAvailableGifts(
        currentList: List<StreamAvailableGift> = emptyList()
    ): Maybe<AvailableStreamGiftsRequestResult> =
        serverDataSource.request(
            COMMAND_STREAM_AVAILABLE_GIFTS_LIST,
            arrayOf(20L, currentList.size.toLong())
        )
            .retryOnTimeOut(RETRY_COUNT)
            .flatMap {
                // Only the second status flag is read here.
                val status = it[0] as Array<Boolean>
                val isHaveMore = status[1]
                val receivedGiftList = it[1] as Array<ICollection>

                // Entries with no elements are dropped. Otherwise the first element is a Long
                // array of id, price, currency code and animation id.
                val receivedGifts = receivedGiftList.mapNotNull { n ->
                    val giftIterator = n.iterator()
                    if (giftIterator.hasNext()) {
                        val data = giftIterator.next() as Array<Long>

                        // An animation id above 0 sets hasAnimation, and the raw id is kept either
                        // way.
                        StreamAvailableGift(
                            id = data[0],
                            price = data[1],
                            currency = when (data[2]) {
                                1L -> DvCurrency.COIN_PURCHASED
                                2L -> DvCurrency.DIAMOND
                                else -> DvCurrency.UNKNOWN
                            },
                            hasAnimation = data[3] > 0L,
                            animationId = data[3]
                        )
                    } else {
                        null
                    }
                }
                // Earlier pages come first, so the final list keeps the server's order across
                // pages.
                val nextList = currentList + receivedGifts

                Log.e("DD", "get gifts $isHaveMore ${nextList.size}")

                if (
                    isHaveMore &&
                    receivedGifts.isNotEmpty()// перестраховка на случай, если будет приходит has_more = 1 при пустом ответе
                ) {
                    requestAvailableGifts(nextList)
                } else {
                    Maybe.just(
                        AvailableStreamGiftsRequestResult(
                            requestResult = RequestResult.SUCCESS,
                            list = nextList
                        )
                    )
                }
            }
            .onErrorReturn { AvailableStreamGiftsRequestResult(requestResult = RequestResult.ERROR, list = emptyList()) }

    /**
     * Sends the action value for an existing stream and parses the reply under that same action. A
     * command timeout maps to TIMEOUT, and any other failure maps to ERROR with no answer.
     */
    fun manageStreaming(streamId: Long, manageStreamingActions: ManageStreamingActions): Maybe<ManageStreamingRequestResult> =
            serverDataSource.request(COMMAND_MANAGE_STREAMING, streamId, manageStreamingActions.value)
                    .map { parseManageStreaming(manageStreamingActions, it) }
                    .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * Goes through the streaming command with VIEWER_MODERATION, followed by the target user and
     * the state's action. The state defaults to disabling comments.
     */
    fun manageStreamingManageViewer(
        streamId: Long,
        userId: Long,
        state: ManageStreamingViewerActions = ManageStreamingViewerActions.DISABLE_COMMENTS
    ): Maybe<ManageStreamingRequestResult> =
        serverDataSource.request(
            COMMAND_MANAGE_STREAMING,
            streamId,
            ManageStreamingActions.VIEWER_MODERATION.value,
            userId,
            state.action
        )
            .map { parseManageStreaming(ManageStreamingActions.VIEWER_MODERATION, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * Uses stream id 0 and wraps the streaming type and member ids in one CollectionWrapper
     * argument, in that order. The reply is parsed as INIT, so slot 1 must carry the server
     * address and auth.
     */
    fun manageStreamingInit(type: StreamingTypes, members: List<Long>): Maybe<ManageStreamingRequestResult> =
            serverDataSource.request(COMMAND_MANAGE_STREAMING, 0L, ManageStreamingActions.INIT.value, CollectionWrapper().apply {
                add(type.value)
                add(members.toTypedArray())
            })
                    .map { parseManageStreaming(ManageStreamingActions.INIT, it) }
                    .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * ADD_MODERATOR has no dedicated branch in parseManageStreaming, so a success gives a plain
     * info answer.
     */
    fun manageStreamingAddModerator(streamId: Long, userId: Long): Maybe<ManageStreamingRequestResult> =
        serverDataSource.request(COMMAND_MANAGE_STREAMING, streamId, ManageStreamingActions.ADD_MODERATOR.value, userId)
            .map { parseManageStreaming(ManageStreamingActions.ADD_MODERATOR, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * Parsed under GET_MODERATORS, which reads the moderator list from slot 1 and the maximum
     * count from slot 2.
     */
    fun manageStreamingGetModerators(streamId: Long): Maybe<ManageStreamingRequestResult> =
        serverDataSource.request(COMMAND_MANAGE_STREAMING, streamId, ManageStreamingActions.GET_MODERATORS.value)
            .map { parseManageStreaming(ManageStreamingActions.GET_MODERATORS, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * The member ids go as one array argument, and a success gives a plain info answer.
     */
    fun manageStreamingAddViewers(streamId: Long, newMembers: List<Long>): Maybe<ManageStreamingRequestResult> =
        serverDataSource.request(COMMAND_MANAGE_STREAMING, streamId, ManageStreamingActions.ADD_VIEWERS.value, newMembers.toTypedArray())
            .map { parseManageStreaming(ManageStreamingActions.ADD_VIEWERS, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * TTS_PRICE falls into parseManageStreaming's default branch and yields only the updated
     * stream info.
     */
    fun manageStreamingChangeMinTtsPrice(streamId: Long, minTtsPrice: Long): Maybe<ManageStreamingRequestResult> =
        serverDataSource
            .request(
                COMMAND_MANAGE_STREAMING,
                streamId,
                ManageStreamingActions.TTS_PRICE.value,
                minTtsPrice
            )
            .map { parseManageStreaming(ManageStreamingActions.TTS_PRICE, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * REMOVE_MODERATOR likewise yields only the updated stream info on success.
     */
    fun manageStreamingRevokeModerator(
        streamId: Long,
        userId: Long
    ): Maybe<ManageStreamingRequestResult> =
        serverDataSource
            .request(
                COMMAND_MANAGE_STREAMING,
                streamId,
                ManageStreamingActions.REMOVE_MODERATOR.value,
                userId
            )
            .map { parseManageStreaming(ManageStreamingActions.REMOVE_MODERATOR, it) }
            .onErrorReturn { ManageStreamingRequestResult(null, it.toRequestResult()) }

    /**
     * STOP is checked first: slot 0 is a status Long (null counts as 0) and no stream record is
     * expected. For every other action, a null slot 0 means failure. Otherwise INIT, CONTINUE and
     * GET_MODERATORS read further slots, and every other action returns just the stream info. An
     * empty reply throws on slot 0 and becomes the caller's error result.
     */
    private fun parseManageStreaming(manageStreamingActions: ManageStreamingActions, rawData: Array<out Any?>): ManageStreamingRequestResult {
        if (manageStreamingActions == ManageStreamingActions.STOP) {
            val realStatus = rawData[0] as Long? ?: 0L
            return ManageStreamingRequestResult(manageStreamingAnswer = ManageStreamingAnswerStop(realStatus))
        }
        val streamInfo = (rawData[0] as Array<Any?>?)?.let { parseStreamInfo(it) }


        return when (streamInfo) {
            null -> {
                // For example, [null, 7] gives error 7 and [null] gives -1.
                val error = if (rawData.size > 1) rawData[1] as Long else -1L
                ManageStreamingRequestResult(manageStreamingAnswer = ManageStreamingAnswerError(error))
            }
            else -> when (manageStreamingActions) {
                ManageStreamingActions.INIT -> {
                    // Slot 1 must hold at least two strings, server address then auth, which are
                    // tied to the parsed stream id.
                    val (serverAddress, serverAuth) = rawData[1] as Array<String>
                    ManageStreamingRequestResult(
                        manageStreamingAnswer = ManageStreamingAnswerInit(
                            streamInfo = streamInfo,
                            auth = StreamAuth(streamInfo.id, serverAddress, serverAuth)
                        )
                    )
                }
                ManageStreamingActions.CONTINUE -> {
                    // Slot 1 holds up to three Longs in the order earned coins, earned withdrawal,
                    // withdrawal rate, and each missing value becomes 0.
                    val (earnedCoins, earnedWithdraw, withdrawalRate) = (rawData[1] as ICollection).iterator().let { item ->
                        Triple(item.optionalNext(0L), item.optionalNext(0L), item.optionalNext(0L))
                    }
                    ManageStreamingRequestResult(manageStreamingAnswer = ManageStreamingAnswerContinue(streamInfo, earnedCoins, earnedWithdraw, withdrawalRate))
                }
                ManageStreamingActions.GET_MODERATORS -> {
                    // A null or non-array moderator slot gives an empty list, but slot 2 with the
                    // moderators' max count is required.
                    val moderatorsSet = parseModeratorsList(rawData[1] as? Array<ICollection>)
                    val maxCount = rawData[2] as Long
                    ManageStreamingRequestResult(
                        manageStreamingAnswer = ManageStreamingAnswerGetModerators(
                            streamInfo = streamInfo,
                            moderators = moderatorsSet,
                            moderatorsMaxCount = maxCount
                        )
                    )
                }
                else -> ManageStreamingRequestResult(manageStreamingAnswer = ManageStreamingAnswerInfo(streamInfo))
            }
        }
    }

    /**
     * Each entry starts with a required user record. It is followed by optional main and can-block
     * flags (false when absent) and an added time in milliseconds for Date. A null or absent time
     * becomes Date(0). A null input gives an empty list, and entries keep the server's order.
     */
    private fun parseModeratorsList(moderatorsData: Array<ICollection>?): List<StreamUserModer> {
        if (moderatorsData == null) return emptyList()
        val moderatorsList = mutableListOf<StreamUserModer>()
        moderatorsData.forEach { userData ->
            val iterator = userData.iterator()
            val userAfterParse = serverDataParser.parseUser(iterator.next() as ICollection)
            val isMain = iterator.optionalNext(false)
            val canBlock = iterator.optionalNext(false)
            val addedTime = iterator.optionalNext<Long?>(0L) ?: 0L
            moderatorsList.add(
                StreamUserModer(userAfterParse, isMain, canBlock, Date(addedTime))
            )
        }
        return moderatorsList
    }

    /**
     * Stream id and action go together as one array argument, unlike manageStreaming, which sends
     * them as separate arguments. Non-timeout errors are logged before being turned into a result.
     */
    fun manageStreamViewing(streamId: Long, action: ManageStreamViewingAction): Maybe<ManageStreamViewingRequestResult> =
            serverDataSource.request(COMMAND_MANAGE_VIEW_STREAM, arrayOf(streamId, action.value))
                    .map { parseManageStreamViewing(action, it) }
                    .onErrorReturn {
                        Log.i("TEST_PAY", "throwable $it")
                        ManageStreamViewingRequestResult(null, it.toRequestResult())
                    }

    /**
     * Sends two array arguments: first the stream id with MODERATE_USER, then the target user id
     * with the moderation action.
     */
    fun manageStreamViewingModerateUser(
        streamId: Long,
        userId: Long,
        moderationAction: ManageStreamingViewerActions
    ): Maybe<ManageStreamViewingRequestResult> =
        serverDataSource.request(
            COMMAND_MANAGE_VIEW_STREAM,
            listOf(
                streamId,
                ManageStreamViewingAction.MODERATE_USER.value
            ).toTypedArray(),
            listOf(
                userId,
                moderationAction.action
            ).toTypedArray()
        )
            .map { parseManageStreamViewing(ManageStreamViewingAction.MODERATE_USER, it) }
            .onErrorReturn { ManageStreamViewingRequestResult(null, it.toRequestResult()) }

    /**
     * likesCount follows the array as a separate argument. The reply shares the comment parsing
     * branch, which extracts a balance only on success.
     */
    fun manageStreamViewingLike(streamId: Long, likesCount: Long): Maybe<ManageStreamViewingRequestResult> =
            serverDataSource.request(COMMAND_MANAGE_VIEW_STREAM, arrayOf(streamId, ManageStreamViewingAction.LIKE.value), likesCount)
                    .map { parseManageStreamViewing(ManageStreamViewingAction.LIKE, it) }
                    .onErrorReturn { ManageStreamViewingRequestResult(null, it.toRequestResult()) }

    /**
     * The argument list grows with the bid: the [stream, COMMENT] array and text come first, then
     * diamondAmount only when it is above 0, then unique only when both are above 0. For example,
     * amount 0 with unique 9 sends neither, and amount 30 with unique 0 sends only the amount.
     */
    fun manageStreamViewingComment(streamId: Long, text: String, diamondAmount: Long, unique: Long): Maybe<ManageStreamViewingRequestResult> {
        val parameters = listOfNotNull(
            streamId,
            ManageStreamViewingAction.COMMENT.value
        ).toTypedArray()
        val args = mutableListOf<Any>(parameters, text)
        if (diamondAmount > 0L) {
            // Если есть ставка, то подставляем и уникальное поле
            args.add(diamondAmount)
            if (unique > 0L) {
                args.add(unique)
            }
        }
        return serverDataSource
                .request(COMMAND_MANAGE_VIEW_STREAM, *args.toTypedArray())
                .map { parseManageStreamViewing(ManageStreamViewingAction.COMMENT, it) }
                .onErrorReturn { ManageStreamViewingRequestResult(null, it.toRequestResult()) }
    }

    /**
     * Slot 0 is the stream record. An empty reply or a null slot 0 gives an error answer with slot
     * 1's code, or -1. Otherwise the action decides which further slots are read. The when has no
     * else branch, so it must list every action.
     */
    private fun parseManageStreamViewing(action: ManageStreamViewingAction, rawData: Array<out Any?>): ManageStreamViewingRequestResult {
        val streamInfo = (if (rawData.isNotEmpty()) rawData[0] as Array<Any?>? else null)?.let { parseStreamInfo(it) }
        return when (streamInfo) {
            null -> {
                val error = if (rawData.size > 1) rawData[1] as Long else -1L
                ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerError(error))
            }
            else -> {
                when (action) {
                    ManageStreamViewingAction.MODERATE_USER -> ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerModerateUser(streamInfo))
                    ManageStreamViewingAction.JOIN -> {
                        // Reads fixed slots 1, 2, 3, 5 and 8 and skips 4, 6 and 7. Only slot 8 may
                        // be null, and it is then treated as 0. A reply shorter than nine slots
                        // throws an index error, which manageStreamViewing turns into an ERROR
                        // result.
                        val (isFollowed, isSubscribed) = rawData[1] as Array<Boolean>
                        val realCountOnline = rawData[2] as Long
                        val (serverAddress, serverAuth) = rawData[3] as Array<String>
                        val realCountLike = rawData[5] as Long
                        val canLike = rawData[8] as Long? ?: 0L

                        ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerJoin(
                                streamInfo,
                                isFollowed,
                                isSubscribed,
                                realCountOnline,
                                serverAddress,
                                serverAuth,
                                realCountLike,
                                canLike
                        ))
                    }
                    ManageStreamViewingAction.LEAVE -> ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerLeave(streamInfo))
                    ManageStreamViewingAction.WATCHING -> {
                        // Slot 1 here is a single Boolean, not the pair of Booleans that JOIN
                        // reads.
                        val isFollowed = rawData[1] as Boolean
                        val realCountOnline = rawData[2] as Long
                        ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerWatching(streamInfo, isFollowed, realCountOnline))
                    }
                    ManageStreamViewingAction.RELOGIN_SUBSCRIBE -> ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerSubscribe(streamInfo))
                    ManageStreamViewingAction.LIKE,
                    ManageStreamViewingAction.COMMENT -> {
                        Log.i("TEST_PAY", "rawdata size = ${rawData.size}")
                        // Slot 2 is a result code: 0 and 5 count as success, 1 as no money, and
                        // anything else as unknown. The code only decides whether to build a
                        // balance from slot 3, and only the balance reaches the answer. For
                        // example, [info, true, 1] gives a null balance. Slot 1 must be a Boolean
                        // in every case.
                        val balance = if (rawData.size > 2) {
                            Log.i("TEST_PAY", "rawData size > 2")
                            val newLikesResultCode = rawData[2] as Long
                            val result = when {
                                newLikesResultCode == 5L || newLikesResultCode == 0L -> SUCCESS
                                newLikesResultCode == 1L -> NO_MONEY_ERROR
                                else -> UNKNOWN_ERROR
                            }

                            Log.i("TEST_PAY", "rawdata2  = $newLikesResultCode")
                            if (result == SUCCESS && rawData.size > 3) {
                                Log.i("TEST_PAY", "rawData size > 3")
                                Balance(rawData[3] as Array<Long>).also { Log.i("TEST_PAY", "rawdata3  = $it") }
                            } else null
                        } else null
                        Log.i("TEST_PAY", "returned ManageStreamViewingRequestResult")
                        ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerComment(streamInfo, rawData[1] as Boolean, balance))
                    }
                    ManageStreamViewingAction.GET_ACTIVE_MODERATORS -> {
                        // A reply holding only the stream record gives error -1. A slot 1 that is
                        // not an array gives an empty moderator list.
                        if (rawData.size < 2)
                            return ManageStreamViewingRequestResult(ManageStreamViewingAnswerError(-1))
                        val moderatorsSet = parseModeratorsList(rawData.getOrNull(1) as? Array<ICollection>)
                        ManageStreamViewingRequestResult(manageStreamViewingAnswer = ManageStreamViewingAnswerModeratorsList(moderatorsSet, streamInfo))
                    }
                }
            }
        }
    }

    /**
     * Offset-paged variant. Both overloads share handleStreamRequest.
     */
    fun requestStreamListMaybe(type: StreamListType, limit: Long, offset: Long): Maybe<StreamsListRequestResult> =
            serverDataSource.request(COMMAND_STREAMS_LIST, arrayOf(type.type, limit, offset))
                    .handleStreamRequest()

    /**
     * Distance-paged variant: the last time and distance from the previous page's distanceInfo
     * take the place of the offset.
     */
    fun requestStreamListMaybe(type: StreamListType, limit: Long, distanceInfo: StreamListDistanceInfo): Maybe<StreamsListRequestResult> =
            serverDataSource.request(COMMAND_STREAMS_LIST, arrayOf(type.type, limit, distanceInfo.lastTime, distanceInfo.lastDistance))
                    .handleStreamRequest()

    /**
     * The first Boolean of slot 0 is hasMore. Slot 1 holds one collection per stream: the stream
     * record, its extended users and an address/auth pair of strings. Streams and auth entries are
     * added one each, so they share indices, while users are flattened across all streams. An
     * optional slot 2 of two Longs becomes distanceInfo for the next distance-paged call.
     */
    private fun Maybe<out Array<out Any?>>.handleStreamRequest(): Maybe<StreamsListRequestResult> = map {
        val iterator = it.iterator()
        val status = iterator.next() as Array<Boolean>
        val hasMore = status[0]
        val streams = mutableListOf<StreamInfo>()
        val auth = mutableListOf<StreamAuth>()
        val usersExt = mutableListOf<ExtendedUser>()

        val streamsArray = iterator.next() as Array<*>
        streamsArray.forEach { stream ->
            stream as ICollection
            val streamIterator = stream.iterator()
            val streamInfo = parseStreamInfo(streamIterator.next() as Array<Any?>)
            val usersExtended = serverDataParser.parseExtendedUsers(streamIterator.next() as Array<Any?>)
            val (userServerAddress, userAuth) = streamIterator.next() as Array<String>
            streams.add(streamInfo)
            auth.add(StreamAuth(streamInfo.id, userServerAddress, userAuth))
            usersExt.addAll(usersExtended)
        }
        val distanceInfo = if (iterator.hasNext()) {
            (iterator.next() as Array<Long>).run {
                StreamListDistanceInfo(
                    lastTime = get(0),
                    lastDistance = get(1)
                )
            }
        } else null

        val result = CompletableList(streams, hasMore)
        StreamsListRequestResult(streamsList = result, authList = auth, users = usersExt, distanceInfo = distanceInfo)
    }.onErrorReturn { StreamsListRequestResult(requestResult = it.toRequestResult()) }

    /**
     * Sends stream id, limit and a fixed 1 as one array, followed by the cursor and true. The
     * reply holds extended users, the next cursor string and blocked ids. A viewer is flagged
     * blocked when its user id appears among those ids.
     */
    fun getStreamViewers(args: StreamViewersRequestArgs): Maybe<StreamViewersRequestResult> {
        val params = arrayOf(args.streamId, args.limit, 1L)

        return serverDataSource.request(COMMAND_GET_STREAM_VIEWERS, params, args.cursor, true)
            .map<StreamViewersRequestResult> {
                val users = serverDataParser.parseExtendedUsers(it[0] as Array<Any?>)
                val offset = it[1] as String
                val blockUserIds = it[2] as Array<Long>
                val viewers = users.map { user ->
                    val isBlockedUser = blockUserIds.any { id -> id == user.user.userId }
                    StreamViewer(user, isBlockedUser)
                }
                StreamViewersRequestResult.Success(
                    list = viewers,
                    cursor = offset
                )
            }
            .onErrorReturn { StreamViewersRequestResult.Error }
    }

    /**
     * Only DgvgCommandTimeoutException maps to TIMEOUT. Any other throwable, including cast
     * failures during parsing, maps to ERROR.
     */
    private fun Throwable.toRequestResult(): RequestResult = when (this) {
        is DgvgCommandTimeoutException -> RequestResult.TIMEOUT
        else -> RequestResult.ERROR
    }

    /**
     * The state in the result is read from slot 0 of the reply, not copied from the argument.
     */
    fun setSubscriptionState(streamerId: Long, state: Boolean): Maybe<StreamSubscriptionState> =
            serverDataSource.request(COMMAND_SET_SUBSCRIPTION, streamerId, state)
                    .map { StreamSubscriptionState(RequestResult.SUCCESS, it[0] as Boolean) }
                    .onErrorReturn { StreamSubscriptionState(it.toRequestResult()) }

    /**
     * NOW uses its own command with stream, limit and offset. DAY and MONTH share the period
     * command, with period number 1 or 2 placed after the stream id. The period also tells the
     * parser which reply layout to expect.
     */
    fun requestFansRating(streamId: Long, limit: Long, offset: Long, period: FansPeriodType): Maybe<StreamFansRatingRequestResult> =
            when (period) {
                FansPeriodType.NOW -> getFansRatingForNow(streamId, limit, offset)
                FansPeriodType.DAY -> getFansRatingForPeriod(streamId, limit, offset, PERIOD_EQUALS_DAY)
                FansPeriodType.MONTH -> getFansRatingForPeriod(streamId, limit, offset, PERIOD_EQUALS_MONTH)
            }.handleFansRatingRequest(period)

    /**
     * The log line runs when the Maybe is built, not when it is subscribed.
     */
    private fun getFansRatingForNow(streamId: Long, limit: Long, offset: Long) = serverDataSource
            .request(COMMAND_FANS_RATING_FOR_NOW, arrayOf(streamId, limit, offset)
            ).also {
                Log.i("FAN_REQUEST", "FOR NOW")
            }

    private fun getFansRatingForPeriod(streamId: Long, limit: Long, offset: Long, periodNumber: Long) = serverDataSource.request(
            COMMAND_FANS_RATING_FOR_PERIOD, arrayOf(streamId, periodNumber, limit, offset)).also {
        Log.i("FAN_REQUEST", "FOR PERIOD $periodNumber")
    }

    /**
     * Each fan is a collection whose first element is a Long array. NOW needs six values (user id,
     * coins, diamonds and three counters), while other periods need only three and set the
     * counters to 0. NOW replies also carry an optional best gift in slot 2 and users in slot 3.
     * For DAY and MONTH, the users move up to slot 2.
     */
    private fun Maybe<out Array<out Any?>>.handleFansRatingRequest(fansPeriodType: FansPeriodType): Maybe<StreamFansRatingRequestResult> =
            map {
                val status = it[0] as Array<Boolean>
                val isCompleted = status[0]
                val isHaveMore = status[1]
                val fans = (it[1] as Array<ICollection>).map { values ->
                    val valuesIterator = values.iterator()
                    (valuesIterator.next() as Array<Long>).let { data ->
                        FanRating(
                                userId = data[0],
                                coins = data[1],
                                diamonds = data[2],
                                superLikeCoinsCount = if (fansPeriodType == FansPeriodType.NOW) data[3] else 0L,
                                superLikeDiamondsCount = if (fansPeriodType == FansPeriodType.NOW) data[4] else 0L,
                                giftsCount = if (fansPeriodType == FansPeriodType.NOW) data[5] else 0L,
                                period = fansPeriodType
                        )
                    }
                }
                val bestGift = if (fansPeriodType == FansPeriodType.NOW) {
                    (it[2] as? Array<Long>)?.let { data ->
                        BestStreamGift(
                                giftId = data[0],
                                donatorUserId = data[1],
                                price = data[2],
                                currencyId = data[3]
                        )
                    }
                } else null
                val users = if (fansPeriodType == FansPeriodType.NOW)
                    serverDataParser.parseUsers(it[3] as Array<Any?>)
                else
                    serverDataParser.parseUsers(it[2] as Array<Any?>)

                StreamFansRatingRequestResult(RequestResult.SUCCESS, isCompleted, isHaveMore, fans, bestGift, users)
            }.onErrorReturn { StreamFansRatingRequestResult(it.toRequestResult()) }

    /**
     * Slot 0 of each push is an array holding the stream id, then the price, and pushes for other
     * streams are dropped. The comparison uses equals on the boxed element, so only a Long element
     * can match streamId.
     */
    fun listenMinTtsPrice(streamId: Long): Flowable<Long> =
        serverDataSource.listen(COMMAND_MIN_TTS_PRICE_UPDATE)
            .filter { (it[0] as Array<*>)[0] == streamId }
            .map { (it[0] as Array<*>)[1] as Long }
}

// Returns the next element, or the default value when the iterator is exhausted
@Suppress("UNCHECKED_CAST")
private fun <T> Iterator<*>.optionalNext(default: T): T =
    if (hasNext()) next() as T else default
