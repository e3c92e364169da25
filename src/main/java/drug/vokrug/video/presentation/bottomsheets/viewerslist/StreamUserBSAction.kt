/*
 * Defines the closed set of actions a bottom sheet can offer about one stream user. Each action is
 * a ModalAction carrying the target user's id, and the moderator and comment-lock variants also
 * carry a status flag.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Because the class is sealed, a when over these actions can be exhaustive. Each subclass
 * overrides userId and passes the same value up to the base.
 */
sealed class StreamUserBSAction(open val userId: Long) : ModalAction {
    data class SetModerator(override val userId: Long, val status: Boolean) : StreamUserBSAction(userId)
    data class SetCommentsLock(override val userId: Long, val status: Boolean) : StreamUserBSAction(userId = userId)
    data class KickFromStream(override val userId: Long) : StreamUserBSAction(userId)
    data class KickFromStreamAndRevokeModeration(override val userId: Long) : StreamUserBSAction(userId)

    data class BlockUser(override val userId: Long) : StreamUserBSAction(userId)

    data class ComplaintOnUser(override val userId: Long) : StreamUserBSAction(userId)
    data class InviteToStream(override val userId: Long) : StreamUserBSAction(userId)

    data class ShareProfile(override val userId: Long) : StreamUserBSAction(userId)
}
