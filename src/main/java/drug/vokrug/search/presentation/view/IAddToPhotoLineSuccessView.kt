/*
 * View contract through which a presenter hands over a User to display.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.user.User

interface IAddToPhotoLineSuccessView : CleanView {
    fun showUser(user: User)
}
