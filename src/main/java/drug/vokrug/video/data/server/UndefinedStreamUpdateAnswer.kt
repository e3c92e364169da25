/*
 * Stream update answer that carries only the shared fields: user id, nick and User.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class UndefinedStreamUpdateAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
