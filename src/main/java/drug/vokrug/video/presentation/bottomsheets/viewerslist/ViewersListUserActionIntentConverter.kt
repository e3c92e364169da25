/*
 * Maps each viewers-list bottom-sheet action to the matching StreamUsersIntent, copying the user
 * id and, where present, the status flag.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.app.Activity

object ViewersListUserActionIntentConverter {

    /**
     * The when is used as a value with no else branch, so adding a StreamUserBSAction subtype
     * requires a new branch here. Only ShareProfile uses the activity argument.
     */
    fun convert(action: StreamUserBSAction, activity: Activity): StreamUsersIntent {
        return when(action) {
            is StreamUserBSAction.SetModerator -> StreamUsersIntent.SetModeratorStatus(action.userId, action.status)
            is StreamUserBSAction.BlockUser -> StreamUsersIntent.BlockUser(action.userId)
            is StreamUserBSAction.KickFromStream -> StreamUsersIntent.KickFromStream(action.userId)
            is StreamUserBSAction.SetCommentsLock -> StreamUsersIntent.SetCommentsAllowed(action.userId, action.status)
            is StreamUserBSAction.ComplaintOnUser -> StreamUsersIntent.ComplaintOnUser(action.userId)
            is StreamUserBSAction.InviteToStream -> StreamUsersIntent.InviteToStream(action.userId)
            is StreamUserBSAction.KickFromStreamAndRevokeModeration -> StreamUsersIntent.KickFromStreamAndRevokeModeration(action.userId)
            is StreamUserBSAction.ShareProfile -> StreamUsersIntent.ShareProfile(action.userId, activity)
        }
    }

}
