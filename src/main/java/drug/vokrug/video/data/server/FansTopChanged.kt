/*
 * Stream update that carries only the user fields of StreamUpdatesAnswer.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class FansTopChanged(
        override val userId: Long,
        override val nick: String,
        override val user: User
) : StreamUpdatesAnswer()
