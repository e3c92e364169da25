/*
 * Parcelable arguments for the user actions sheet, naming the target user and the roles and flags
 * that choose its items. The defaults describe a viewer looking at a viewer, with comments allowed
 * and moderation off.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.os.Parcelable
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSArgs
import drug.vokrug.video.domain.StreamUserRole
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StreamUserActionsBSArgs(
    val userId: Long,
    val targetUserRole: StreamUserRole = StreamUserRole.VIEWER,
    val currentUserRole: StreamUserRole = StreamUserRole.VIEWER,
    val commentsAllowed: Boolean = true,
    val maxModeratorsAssigned: Boolean = false,
    val isOnline: Boolean = false,
    val userModerationEnabled: Boolean = false,
    val isMine: Boolean = false
) : BSArgs, Parcelable
