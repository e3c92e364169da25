/*
 * Local storage for video stream data, spread over several Room DAOs. The extension functions
 * below convert domain objects to entities before writing and convert entities back when reading.
 * Every write goes through runOnIo, which queues it on a single background thread and returns at
 * once. Writes therefore run one after another in call order, but callers get no completion
 * signal. Reads return Rx streams subscribed on a fixed pool of five threads, many mapped back to
 * domain types, and several drop consecutive equal emissions.
 */
package drug.vokrug.video.data.local

import drug.vokrug.subscribeWithLogError
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject

private fun StreamInfo.toEntity(): StreamInfoEntity =
    StreamInfoEntity(
        id,
        viewersCount,
        likesCount,
        superLikesCount,
        presentsCount,
        state,
        type,
        start,
        stop,
        earnedCoins,
        earnedWithdrawal,
        voteCoinsCount,
        superLikeDiamondsCount,
        streamersIds.toList(),
        category
    )

/**
 * Reading turns streamersIds back into a set, so duplicate ids collapse.
 */
internal fun StreamInfoEntity.toStreamInfo(): StreamInfo =
    StreamInfo(
        id,
        viewersCount,
        likesCount,
        superLikesCount,
        presentsCount,
        state,
        type,
        start,
        stop,
        earnedCoins,
        earnedWithdrawal,
        superLikeCoinsCount,
        superLikeDiamondsCount,
        streamersIds.toSet()
    )

private fun StreamHosterInfo.toEntity(): StreamHosterInfoEntity =
    StreamHosterInfoEntity(id, commentBlocked, withdrawalRate)

internal fun StreamHosterInfoEntity.toStreamHosterInfo(): StreamHosterInfo =
        StreamHosterInfo(id, commentBlocked, withdrawalRate)

private fun StreamAuth.toEntity(): StreamAuthEntity =
    StreamAuthEntity(id, uuid, token)

internal fun StreamAuthEntity.toStreamAuth(): StreamAuth =
    StreamAuth(id, uuid, token)

/**
 * A null giftId is stored as 0, and type and currency are stored as their value codes.
 */
private fun VideoStreamPaid.toEntity(streamId: Long): StreamPaidEntity =
    StreamPaidEntity(streamId, userId, nick, giftId ?: 0L, time, type.value, currency.value, animationId)

/**
 * A stored giftId of 0 reads back as null. Unknown codes fall back to SUPER_LIKE and COINS, so an
 * unrecognised paidType reads back as a super like.
 */
internal fun StreamPaidEntity.toVideoStreamPaid(): VideoStreamPaid =
        VideoStreamPaid(
            userId,
            nick,
            if (giftId == 0L) null else giftId,
            time,
            VideoStreamPaid.Type.values().find { it.value == paidType } ?: VideoStreamPaid.Type.SUPER_LIKE,
            VideoStreamPaid.Currency.values().find { it.value == priceType } ?: VideoStreamPaid.Currency.COINS,
            animationId
        )

/**
 * Builds a rating row from a payment. The first argument is 1 when a gift is attached and 0
 * otherwise, and a missing gift is stored as 0. VideoStreamPaidRatingElement.toEntity below
 * produces the same shape.
 */
internal fun VideoStreamPaid.toRatingEntity(streamId: Long): StreamPaidRatingEntity =
        StreamPaidRatingEntity(if (giftId != null) 1 else 0, streamId, userId, giftId ?: 0)

/**
 * A stored giftId of 0 reads back as null, matching the 0 written for a missing gift.
 */
internal fun StreamPaidRatingEntity.toVideoStreamPaidRating(): VideoStreamPaidRatingElement =
        VideoStreamPaidRatingElement(userId, if (giftId == 0L) null else giftId)

private fun VideoStreamPaidRatingElement.toEntity(streamId: Long): StreamPaidRatingEntity =
    StreamPaidRatingEntity(if (giftId != null) 1 else 0, streamId, userId, giftId ?: 0)

/**
 * No id is passed here, while the reverse mapping reads id from the entity; the comment type is
 * stored as its value code.
 */
private fun StreamChatMessage.toEntity(streamId: Long): StreamChatMessageEntity =
    StreamChatMessageEntity(streamId, userId, text, commentType.value, time, ttsId, diamondAmount)

/**
 * An unknown stored commentType reads back as REGULAR.
 */
internal fun StreamChatMessageEntity.toStreamChatMessage(): StreamChatMessage =
    StreamChatMessage(
        id,
        userId,
        CommentType.values().find { it.value == commentType } ?: CommentType.REGULAR,
        time,
        text,
        ttsId,
        diamondAmount
    )

private fun StreamInfoMessage.toEntity(streamId: Long): StreamInfoMessageEntity =
    StreamInfoMessageEntity(streamId, userId, type.value, time)

/**
 * An unknown stored type code reads back as JOIN.
 */
internal fun StreamInfoMessageEntity.toStreamInfoMessage(): StreamInfoMessage =
    StreamInfoMessage(StreamInfoMessage.Type.values().find { it.value == type } ?: StreamInfoMessage.Type.JOIN, userId, time)

class VideoStreamsLocalDataSource @Inject constructor(
    private val streamInfoDao: StreamInfoDao,
    private val streamChatDao: StreamChatDao,
    private val streamInfoMessageDao : StreamInfoMessagesDao,
    private val hosterInfoDao: StreamHosterInfoDao,
    private val authDao: StreamAuthDao,
    private val paidDao: StreamPaidDao,
    private val paidRatingDao: StreamPaidRatingDao,
    private val streamsListDao: StreamsListDao,
    private val streamAvailableGiftsDao: StreamAvailableGiftsDao
) {
    var subscribersBeforeStream = 0L

    // Single thread for every runOnIo write, so writes never overlap and run in the order they
    // were called.
    private val singleScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    // Read chains subscribe on this pool of THREADS_COUNT threads.
    private val poolSchedulers = Schedulers.from(Executors.newFixedThreadPool(THREADS_COUNT))

    // Stream Info

    fun insert(streamInfo: StreamInfo) {
        runOnIo { streamInfoDao.insert(streamInfo.toEntity()) }
    }

    fun insertAllStreams(streamsInfo: List<StreamInfo>) {
        runOnIo { streamInfoDao.insertAll(streamsInfo.map { it.toEntity() }) }
    }

    // distinctUntilChanged compares entities before mapping. A table change that leaves this row
    // equal by equals emits nothing new.
    fun getStreamInfoFlow(id: Long): Flowable<StreamInfo> {
        return streamInfoDao.getStreamInfoFlow(id)
            .subscribeOn(poolSchedulers)
            .distinctUntilChanged()
            .map { it.toStreamInfo() }
    }

    fun getStreamInfoMaybe(id: Long): Maybe<StreamInfo> {
        return streamInfoDao.getStreamInfoMaybe(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamInfo() }
    }

    // Duplicate filtering compares whole lists of entities before they are mapped.
    fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfo>> {
        return streamInfoDao.getStreamInfoListFlow(list)
            .distinctUntilChanged()
            .subscribeOn(poolSchedulers)
            .map { list -> list.map { it.toStreamInfo() } }
    }

    // True when the DAO counts at least one row for the id: a count of 0 gives false, a count of 1
    // or more gives true.
    fun getStreamExistSingle(id: Long): Single<Boolean> {
        return streamInfoDao.getStreamInfoCountSingle(id)
            .subscribeOn(poolSchedulers)
            .map { count -> count > 0 }
    }

    fun getStreamsInfoListFlow(): Flowable<List<StreamInfo>> {
        return streamInfoDao.getStreamsInfoListFlow()
            .subscribeOn(poolSchedulers)
            .map { list -> list.map { it.toStreamInfo() } }
    }

    // Stream Hoster Info

    fun getStreamHosterInfoFlow(id: Long): Flowable<StreamHosterInfo> {
        return hosterInfoDao.getStreamHosterInfoFlow(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamHosterInfo() }
    }

    fun getStreamHosterInfoMaybe(id: Long): Maybe<StreamHosterInfo> {
        return hosterInfoDao.getStreamHosterInfoMaybe(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamHosterInfo() }
    }

    fun insert(streamHosterInfo: StreamHosterInfo) {
        runOnIo { hosterInfoDao.insert(streamHosterInfo.toEntity()) }
    }

    // Stream Available Gifts

    fun getStreamAvailableGiftsFlow(): Flowable<List<StreamAvailableGiftEntity>> {
        return streamAvailableGiftsDao.getStreamAvailableGiftsFlow()
            .subscribeOn(poolSchedulers)
    }

    fun getStreamAvailableGiftsCount(): Single<Int> {
        return streamAvailableGiftsDao.getStreamAvailableGiftsCount()
            .subscribeOn(poolSchedulers)
    }

    fun insertAllStreamAvailableGifts(gifts: List<StreamAvailableGift>) {
        runOnIo { streamAvailableGiftsDao.insertAll(gifts.map { it.toStreamAvailableGiftEntity() }) }
    }

    // Stream Auth

    fun insert(streamAuth: StreamAuth) {
        runOnIo { authDao.insert(streamAuth.toEntity()) }
    }

    fun insertAllAuth(streamsAuth: List<StreamAuth>) {
        runOnIo { authDao.insertAll(streamsAuth.map { it.toEntity() }) }
    }

    fun getStreamAuthFlow(id: Long): Flowable<StreamAuth> {
        return authDao.getStreamAuthFlow(id)
            .subscribeOn(poolSchedulers)
            .distinctUntilChanged()
            .map { it.toStreamAuth() }
    }

    fun getStreamAuthMaybe(id: Long): Maybe<StreamAuth> {
        return authDao.getStreamAuthMaybe(id)
            .subscribeOn(poolSchedulers)
            .map { it.toStreamAuth() }
    }

    fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuth>> {
        return authDao.getStreamAuthListFlow(list)
            .distinctUntilChanged()
            .subscribeOn(poolSchedulers)
            .map { list -> list.map { it.toStreamAuth() } }
    }

    // Stream paid

    fun insertStreamPaid(streamId: Long, streamPaid: VideoStreamPaid) {
        // The payment and its rating row are written in one queued block. Both are applied back to
        // back on the write thread before any later write starts.
        runOnIo {
            paidDao.insert(streamPaid.toEntity(streamId))
            paidRatingDao.insert(streamPaid.toRatingEntity(streamId))
        }
    }

    // Returns raw entities for every stream, not mapped to domain types.
    fun getAllStreamPaidList(): Flowable<List<StreamPaidEntity>> {
        return paidDao.getAllPaidEntityFlow().subscribeOn(poolSchedulers)
    }

    fun getStreamPaidList(streamId: Long): Flowable<List<VideoStreamPaid>> {
        return paidDao.getListForStreamFlow(streamId)
            .map { list -> list.map { it.toVideoStreamPaid() } }
            .subscribeOn(poolSchedulers)
    }

    fun deletePaidsForStream(streamId: Long) {
        runOnIo { paidDao.deleteForStream(streamId) }
    }

    // Stream paid rating

    fun insertStreamPaidRatingElement(streamId: Long, element: VideoStreamPaidRatingElement) {
        runOnIo { paidRatingDao.insert(element.toEntity(streamId)) }
    }

    fun getStreamPaidRatingListFlow(streamId: Long): Flowable<List<VideoStreamPaidRatingElement>> {
        return paidRatingDao.getPaidRating(streamId)
            .map { list -> list.map { it.toVideoStreamPaidRating() } }
            .subscribeOn(poolSchedulers)
    }

    // Stream chat

    fun insertChatMessages(streamId: Long, list: List<StreamChatMessage>) {
        runOnIo { streamChatDao.insertAll(list.map { it.toEntity(streamId) }) }
    }

    fun insertChatMessage(streamId: Long, message: StreamChatMessage) {
        runOnIo { streamChatDao.insert(message.toEntity(streamId)) }
    }

    fun getChatListFlow(streamId: Long): Flowable<List<StreamChatMessage>> {
        return streamChatDao.getListFlow(streamId)
            .map { list -> list.map { it.toStreamChatMessage() } }
            .subscribeOn(poolSchedulers)
    }

    fun insertStreamMessages(streamId: Long, messages: List<StreamChatMessage>,
                             list: List<StreamInfoMessage>) {
        // Both lists go to a single DAO call that stores the stream's chat and info messages
        // together.
        runOnIo {
            streamChatDao.insertChatAndInfoMessages(messages.map { it.toEntity(streamId) }, list.map { it.toEntity(streamId) })
        }
    }


    // Stream info messages

    fun getInfoMessagesListFlow(streamId: Long): Flowable<List<StreamInfoMessage>> {
        return streamInfoMessageDao.getListFlow(streamId)
            .map { list -> list.map { it.toStreamInfoMessage() } }
            .subscribeOn(poolSchedulers)
    }

    // Chat and Info messages

    fun dropChat(streamId: Long) {
        // Clears the stream's info messages and chat messages in one queued block, info messages
        // first.
        runOnIo {
            streamInfoMessageDao.deleteForStream(streamId)
            streamChatDao.deleteForStream(streamId)
        }
    }

    // Lists of streams

    fun getStreamsListFlow(type: StreamListType): Flowable<List<StreamListElement>> {
        // type.type is the numeric list key the DAO queries filter on; repeated equal lists are
        // dropped.
        return streamsListDao.getStreamsList(type.type)
            .distinctUntilChanged()
            .subscribeOn(poolSchedulers)
    }

    fun getStreamIdsListMaybe(type: StreamListType): Maybe<List<Long>> {
        // Maps the DAO rows to their streamId values. The DAO query is limited to one row, so the
        // list holds at most one id.
        return streamsListDao.getListMaybe(type.type)
            .map { list -> list.map { it.streamId } }
            .subscribeOn(poolSchedulers)
    }

    fun insertStreamsList(type: StreamListType,
                          streamsIds: List<Long>,
                          streamInfoList: List<StreamInfo>,
                          streamAuth: List<StreamAuth>) {
        // Each id becomes a list entry of this type. The DAO replaces the type's whole list
        // together with the info and auth rows in one transaction, which runs after this call has
        // returned.
        runOnIo {
            streamsListDao.insertStreamsList(type.type,
                streamsIds.map { StreamListElementEntity(type.type, it) },
                streamInfoList.map { it.toEntity() },
                streamAuth.map { it.toEntity() }
            )
        }
    }

    fun deleteStreamsList(type: StreamListType) {
        runOnIo { streamsListDao.deleteAllForType(type.type) }
    }

    // Fire-and-forget: subscribes at once on singleScheduler and hands failures to
    // subscribeWithLogError, so nothing reaches the caller. A read issued right after may not yet
    // see the write.
    private fun runOnIo(block: () -> Unit) {
        Completable.fromAction { block() }
            .subscribeOn(singleScheduler)
            .subscribeWithLogError()
    }

    companion object {
        /**
         * Size of the read pool behind poolSchedulers.
         */
        private const val THREADS_COUNT = 5
    }
}
