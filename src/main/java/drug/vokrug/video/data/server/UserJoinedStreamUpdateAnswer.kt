/*
 * Joined update answer with only the base fields, which data-class equality compares.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class UserJoinedStreamUpdateAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
