/*
 * Stream update saying the moderator list changed, with the change kind in event, for the user
 * given by id, nick and User.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class ModeratorsListChanged(
    val event: ModerChangedEventType,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
