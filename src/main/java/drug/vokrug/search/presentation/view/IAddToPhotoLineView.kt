/*
 * Contract that a presenter uses to drive the photo line bottom sheet: display state, user avatar,
 * texts and closing.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.user.User

interface IAddToPhotoLineView : CleanView {
    /**
     * UNSET is the fragment's starting value, and its setter treats UNSET the same as NEED_AVATAR.
     */
    enum class ViewState {
        UNSET, PROMOTE_YOURSELF, NEED_AVATAR
    }

    var viewState: ViewState

    fun showUser(user: User)
    fun setHeaderText(text: String)
    fun setDescriptionText(text: String)
    fun setPromoteButtonText(text: String)
    fun setPromotePriceText(text: String)
    fun setAddAvatarButtonText(text: String)
    fun setNeedAvatarText(text: String)
    fun close()
}
