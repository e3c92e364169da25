/*
 * Sends a statistic for a tapped moderation action, recording the role of the acting user and of
 * the target user in the stream. Roles are read once from two role flows and turned into strings.
 * The report is a side effect of the returned Completable, so nothing is sent until it is
 * subscribed.
 */
package drug.vokrug.video.presentation

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.StreamUserRole
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class VideoStreamModerationActionsStatHelper @Inject constructor(
        private val rolesUseCases: IVideoStreamUserRolesUseCases
) {

    fun sendModerationActionStat(action: String, streamId: Long, targetUserId: Long, source: String): Completable {
        // The when covers every role, so adding a StreamUserRole value needs a new branch here.
        val roleToStatString: (StreamUserRole) -> String = { role ->
            when (role) {
                StreamUserRole.STREAMER -> "streamer"
                StreamUserRole.MODERATOR -> "moderator"
                StreamUserRole.VIEWER -> "viewer"
            }
        }
        // Waits until both role flows have emitted, reports only the first pair, then completes.
        // If a role flow completes without emitting, the Completable completes and no statistic is
        // sent.
        return Flowable.combineLatest(
                rolesUseCases.getCurrentUserRoleFlow(streamId),
                rolesUseCases.getUserRoleFlow(streamId, targetUserId)
        ) { current, target -> current to target }
                .firstElement()
                .doOnSuccess { (current, target) ->
                    UnifyStatistics.clientTapStreamModerationAction(
                            action,
                            roleToStatString(current),
                            source,
                            roleToStatString(target)
                    )
                }
                .ignoreElement()
    }
}
