package drug.vokrug.video.data.local

import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement

/**
 * The streamersIds set is stored as a list. toStreamInfo turns it back into a set, so order is not
 * kept.
 */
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
 * A null giftId is stored as 0. Reading maps 0 back to null, so a real gift id of 0 would come
 * back as null.
 */
private fun VideoStreamPaid.toEntity(streamId: Long): StreamPaidEntity =
    StreamPaidEntity(streamId, userId, nick, giftId ?: 0L, time, type.value, currency.value, animationId)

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
 * The first field is 1 when a gift is present and 0 otherwise. A missing giftId is stored as 0.
 */
internal fun VideoStreamPaid.toRatingEntity(streamId: Long): StreamPaidRatingEntity =
        StreamPaidRatingEntity(if (giftId != null) 1 else 0, streamId, userId, giftId ?: 0)

internal fun StreamPaidRatingEntity.toVideoStreamPaidRating(): VideoStreamPaidRatingElement =
        VideoStreamPaidRatingElement(userId, if (giftId == 0L) null else giftId)

private fun VideoStreamPaidRatingElement.toEntity(streamId: Long): StreamPaidRatingEntity =
    StreamPaidRatingEntity(if (giftId != null) 1 else 0, streamId, userId, giftId ?: 0)

private fun StreamChatMessage.toEntity(streamId: Long): StreamChatMessageEntity =
    StreamChatMessageEntity(streamId, userId, text, commentType.value, time, ttsId, diamondAmount)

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

internal fun StreamInfoMessageEntity.toStreamInfoMessage(): StreamInfoMessage =
    StreamInfoMessage(StreamInfoMessage.Type.values().find { it.value == type } ?: StreamInfoMessage.Type.JOIN, userId, time)
