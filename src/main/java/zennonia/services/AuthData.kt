package zennonia.services

/**
 * Who joins a room: sent to the media server when a session connects.
 */
data class AuthData(
    val userId: Long,
    val avatarId: Long,
    val token: String,
    val userNick: String,
    val isPrivateStreamer: Boolean
)
