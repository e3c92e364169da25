/*
 * Declares moderator use cases for a stream. Read-only state comes as Flowables keyed by stream
 * and often by user. One-shot moderation actions come as Maybes that may complete without a
 * result.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.StreamUserModer

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IVideoStreamModeratorsUseCases {
    fun getUserModerationEnabledFlow(): Flowable<Boolean>

    fun getModeratorsListFlow(streamId: Long): Flowable<List<StreamUserModer>>
    fun getModeratorsLimitReachedFlow(streamId: Long): Flowable<Boolean>
    fun getModeratorsMaxCountFlow(streamId: Long): Flowable<Long>
    fun getModeratorIsActiveFlow(streamId: Long, userId: Long): Flowable<Boolean>

    fun getIsModeratorFlow(streamId: Long, userId: Long): Flowable<Boolean>

    /**
     * Argument order differs between these actions: the kick and comments calls take userId before
     * streamId, while setModeratorStatus takes streamId first. They also return different result
     * types.
     */
    fun manageStreamingKickViewer(userId: Long, streamId: Long): Maybe<ManageStreamViewingRequestResult>

    fun manageStreamingCommentsAllowedStatus(userId: Long, status: Boolean, streamId: Long) : Maybe<ManageStreamViewingRequestResult>

    fun manageStreamingSetModeratorStatus(streamId: Long, moderId: Long, status: Boolean):Maybe<ManageStreamingRequestResult>
}
