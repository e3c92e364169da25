/*
 * Sealed root of the stream update answers, so a when over its subtypes can be exhaustive; each
 * subtype supplies a user id, nick and User.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

sealed class StreamUpdatesAnswer {
    abstract val userId: Long
    abstract val nick: String
    abstract val user: User
}
