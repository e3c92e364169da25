/*
 * Lists the user-triggered intents of the stream users screen as one sealed hierarchy, so a when
 * can cover every case. LoadNextViewersPage carries no data, and every other intent names a target
 * user id.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.app.Activity

sealed class StreamUsersIntent {
    data class ShowUserMiniProfile(val userId: Long) : StreamUsersIntent()
    object LoadNextViewersPage : StreamUsersIntent()
    data class SetModeratorStatus(val userId: Long, val status: Boolean) : StreamUsersIntent()
    data class BlockUser(val userId: Long) : StreamUsersIntent()
    data class KickFromStream(val userId: Long) : StreamUsersIntent()
    data class KickFromStreamAndRevokeModeration(val userId: Long) : StreamUsersIntent()
    data class SetCommentsAllowed(val userId: Long, val status: Boolean) : StreamUsersIntent()
    data class ComplaintOnUser(val userId: Long) : StreamUsersIntent()
    data class InviteToStream(val userId: Long) : StreamUsersIntent()
    /**
     * This is a plain class, not a data class, so two instances compare by reference; it also
     * holds an Activity.
     */
    class ShareProfile(val userId: Long, val activity: Activity) : StreamUsersIntent()
}
