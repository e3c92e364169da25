/*
 * Declares the calls a profile screen makes to its presenter: handleViewLoad hands over the view,
 * the handlers react to taps and edits, and releaseResources ends the session.
 */
package drug.vokrug.profile.presentation.my.presenter

import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.presentation.my.ui.IProfileView

interface IProfilePresenter {

    /**
     * The value is untyped; ProfilePresenter passes it unchanged to the interactor's
     * editUserField.
     */
    fun handleFieldChanged(field: Field, value: Any)

    fun handleEmptyPhotoClickListener()

    fun handleStatusClickListener()

    fun handlePhotoClick(photo: Photo)

    fun handlePresentClick(present: PresentInfo)

    fun handleErrorViewReloadClick()

    fun handleBadgeClicked()

    fun handleBadgeChangeSuccess()

    fun handleShareProfileClicked()

    fun handleViewLoad(view: IProfileView)

    fun handleBuyCoinsPressed()

    fun handleVipPressed()

    fun handleAboutPressed()

    fun handleInfoItemClick(type: Field)

    fun releaseResources()
}
