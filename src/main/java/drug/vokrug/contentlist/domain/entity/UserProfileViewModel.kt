/*
 * Wraps one user profile as a list item of the USER_PROFILE type, with a callback that opens the
 * profile. The user id is the item's identity, and the photo and texts form its change key.
 */
package drug.vokrug.contentlist.domain.entity

import android.app.Activity
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class UserProfileViewModel(
    val userId: Long,
    val baseText: String,
    val additionalText: String,
    val notificationText: String,
    val photoId: Long,
    private val userFeatured: IContent.Featured,
    val chooseProfile: (activity: Activity, userId: Long, param: String) -> Unit
) : IContentViewModel {
    override val type: IContent.Type
        get() = IContent.Type.USER_PROFILE
    /**
     * Returns the featured level given at construction, unlike the notification items, which are
     * always extra featured.
     */
    override val featured: IContent.Featured
        get() = userFeatured
    override fun id(): Any = userId
    override fun type(): Any = type
    /**
     * Adds the hash codes of the photo id and the three texts, so editing any of them usually
     * changes the value; the featured level and callback are left out.
     */
    override fun content(): Int =
        photoId.hashCode() + baseText.hashCode() + additionalText.hashCode() + notificationText.hashCode()
    override val presetHeight: Int
        get() = 0
}
