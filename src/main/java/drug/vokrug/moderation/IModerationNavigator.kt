/*
 * Declares the navigation entry points for opening moderation UI and filing photo or user
 * complaints.
 */
package drug.vokrug.moderation

import android.content.Context

import androidx.fragment.app.FragmentActivity

interface IModerationNavigator {
    fun showModerationUi(activity: FragmentActivity, source: String)
    fun reportPhoto(context: Context, userId: Long, photoId: Long)
    fun complaintOnUser(context: Context, userId: Long)
}
