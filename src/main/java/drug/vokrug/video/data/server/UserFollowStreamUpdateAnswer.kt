/*
 * Follow update answer; as a data class it compares equal by user id, nick and User.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class UserFollowStreamUpdateAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
