/*
 * Opens a stream by id, either with an optional preview URL or with a user id, tagged with a stat
 * source.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

interface IOpenVideoStreamNavigator {

    fun openVideoStream(activity: FragmentActivity, streamId: Long, previewUrl: String?, statSource: String)

    fun openVideoStreamWithUser(activity: FragmentActivity, streamId: Long, userId: Long, statSource: String)

}
