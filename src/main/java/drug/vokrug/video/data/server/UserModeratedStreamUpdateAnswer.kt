/*
 * Stream update for a moderated viewer, carrying the moderation action applied.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class UserModeratedStreamUpdateAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User,
    val action: ModerationAction
) : StreamUpdatesAnswer()
