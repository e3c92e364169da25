/*
 * Contract for opening user screens from an Activity: a profile by id, the own profile, avatar
 * upload, and uploading a photo from a content Uri into an album.
 */
package drug.vokrug.user

import android.app.Activity
import android.net.Uri

interface IUserNavigator {
    fun showProfile(activity: Activity, id: Long, source: String?)
    fun showSelfProfile(activity: Activity, source: String?)
    fun showUploadProfileAvatar(activity: Activity)
    fun showAndUploadPhotoToAlbum(activity: Activity, uri: Uri)
}
