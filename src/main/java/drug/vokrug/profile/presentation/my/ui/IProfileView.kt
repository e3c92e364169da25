/*
 * Declares what the profile screen must offer its presenter: switching between the content, loader
 * and error states, showing the profile and photos, and opening other screens such as photos,
 * purchases, badges, field editing and present cards.
 */
package drug.vokrug.profile.presentation.my.ui

import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.PresentInfo

interface IProfileView {

    fun setContentVisible(visible: Boolean)
    fun setLoaderVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)

    fun setMyProfile(profile: CurrentUserInfo)
    fun setPhotos(photos: List<Photo>)

    fun showAddPhotoView(source: String)
    fun showBadgeChangeSuccessView(profile: CurrentUserInfo)
    fun showShareView(user: CurrentUserInfo?)

    fun routeToFullscreenPhoto(user: CurrentUserInfo?, photo: Photo)
    fun routeToVipPurchase()
    fun routeToCoinsPurchase()
    fun routeToBadgesStore()
    fun routeToFieldInputEdit(user: CurrentUserInfo?, field: Field)
    fun routeToPresentCard(present: PresentInfo)

    /**
     * Used for fields picked from a list; routeToFieldInputEdit is for fields typed in.
     */
    fun routeToFieldSelectFromListEdit(user: CurrentUserInfo?, field: Field)
}
