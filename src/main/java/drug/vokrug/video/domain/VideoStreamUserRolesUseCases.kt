/*
 * Works out a user's role in a stream from two live flows. One says whether the user owns the
 * stream, rechecked on every stream-info emission. The other says whether the user is a moderator.
 * combineLatest emits only after both flows have emitted, then again on each change of either, so
 * the same role can be emitted repeatedly.
 */
package drug.vokrug.video.domain

import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.StreamUserRole.MODERATOR
import drug.vokrug.video.domain.StreamUserRole.STREAMER
import drug.vokrug.video.domain.StreamUserRole.VIEWER
import drug.vokrug.videostreams.IVideoStreamUseCases

import io.reactivex.Flowable

import javax.inject.Inject

class VideoStreamUserRolesUseCases @Inject constructor(
        private val streamUseCases: IVideoStreamUseCases,
        private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
        private val userUseCases: IUserUseCases
) : IVideoStreamUserRolesUseCases {

    override fun getCurrentUserRoleFlow(streamId: Long): Flowable<StreamUserRole> =
            getUserRoleFlow(streamId, userUseCases.getCurrentUserId())

    override fun getUserRoleFlow(streamId: Long, userId: Long): Flowable<StreamUserRole> {
        val isStreamerFlow: Flowable<Boolean> = streamUseCases.getStreamInfoFlow(streamId)
                .map { streamInfo ->
                    streamUseCases.isUserStreamOwner(streamInfo, userId)
                }
        val isModeratorFlow: Flowable<Boolean> = moderatorsUseCases.getIsModeratorFlow(
                streamId = streamId,
                userId = userId
        )
        // the streamer role takes precedence over the moderator role
        return Flowable.combineLatest(isStreamerFlow, isModeratorFlow) { isStreamerValue, isModeratorValue ->
            return@combineLatest if (isStreamerValue) {
                STREAMER
            } else if (isModeratorValue) {
                MODERATOR
            } else {
                VIEWER
            }
        }
    }

}
