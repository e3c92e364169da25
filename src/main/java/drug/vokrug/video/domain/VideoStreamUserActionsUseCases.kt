/*
 * Routes two stream actions, changing whether a user may comment and kicking a viewer, according
 * to the current user's role, and sends stream invitations through chat. Each role-gated action
 * reads one role from the role flow and then takes the streamer path through the stream use cases
 * or the moderator path through the moderator use cases. Any other role completes without doing
 * anything. Nothing runs until the returned Completable is subscribed.
 */
package drug.vokrug.video.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases

import io.reactivex.Completable

import javax.inject.Inject

class VideoStreamUserActionsUseCases @Inject constructor(
        private val userRolesUseCases: IVideoStreamUserRolesUseCases,
        private val streamUseCases: IVideoStreamUseCases,
        private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
        private val conversationUseCases: IConversationUseCases
) : IVideoStreamUserActionsUseCases {

    override fun setCommentsAllowed(streamId: Long, userId: Long, status: Boolean): Completable =
            userRolesUseCases.getCurrentUserRoleFlow(streamId)
                    .firstElement()
                    .flatMapCompletable { role ->
                        when (role) {
                            StreamUserRole.STREAMER -> setCommentsAllowedByStreamer(userId, status)
                            StreamUserRole.MODERATOR -> setCommentsAllowedByModerator(streamId, userId, status)
                            // other roles may not change the comments status
                            else -> Completable.complete()
                        }
                    }

    /**
     * The moderator call's emitted value is dropped, so callers only learn success or error.
     */
    private fun setCommentsAllowedByModerator(streamId: Long, userId: Long, status: Boolean): Completable =
            moderatorsUseCases
                    .manageStreamingCommentsAllowedStatus(userId = userId, status = status, streamId = streamId)
                    .ignoreElement()

    private fun setCommentsAllowedByStreamer(userId: Long, status: Boolean): Completable =
            Completable.fromAction {
                streamUseCases.manageStreamingSetCommentsAllowedStatus(userId, status)
            }

    /**
     * Follows the same role gate as setCommentsAllowed: a streamer or moderator kicks, and every
     * other role gets a plain completion.
     */
    override fun kickFromStream(streamId: Long, userId: Long): Completable =
            userRolesUseCases.getCurrentUserRoleFlow(streamId)
                    .firstElement()
                    .flatMapCompletable { role ->
                        when (role) {
                            StreamUserRole.STREAMER -> kickByStreamer(userId)
                            StreamUserRole.MODERATOR -> kickByModerator(streamId, userId)
                            // other roles may not kick viewers
                            else -> Completable.complete()
                        }
                    }

    private fun kickByModerator(streamId: Long, userId: Long): Completable =
            moderatorsUseCases.manageStreamingKickViewer(userId = userId, streamId = streamId)
                    .ignoreElement()

    private fun kickByStreamer(userId: Long): Completable =
            Completable.fromAction {
                streamUseCases.manageStreamingKickViewer(userId)
            }

    override fun inviteToStream(streamId: Long, userId: Long): Completable =
            conversationUseCases.sendShareStreamMessage(ChatPeer(ChatPeer.Type.USER, userId), streamId).ignoreElement()
}
