/*
 * Maps IUserNavigator's profile requests onto start helpers of ProfileActivity and
 * MyProfileActivity, with one helper call per method.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.net.Uri

import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserNavigator

import javax.inject.Inject

class UserNavigator @Inject constructor(): IUserNavigator {

    override fun showProfile(activity: Activity, id: Long, source: String?) {
        ProfileActivity.startProfile(activity, id, source)
    }

    override fun showUploadProfileAvatar(activity: Activity) {
        MyProfileActivity.startWithPhotoUpload(activity)
    }

    override fun showAndUploadPhotoToAlbum(activity: Activity, uri: Uri) {
        MyProfileActivity.startWithUploadUri(activity, uri)
    }

    override fun showSelfProfile(activity: Activity, source: String?) {
        // Only the self-profile path records a statistics event. It does so before the activity
        // starts and passes the same source through.
        UnifyStatistics.clientSelfProfile(source)
        MyProfileActivity.start(activity)
    }
}
