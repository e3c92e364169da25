/*
 * Shows the shared current user on the success view each time the presenter starts.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.IAddToPhotoLineSuccessView
import drug.vokrug.user.IUserUseCases

class AddToPhotoLineSuccessPresenter(
    private val userUseCases: IUserUseCases,
) : BaseCleanPresenter<IAddToPhotoLineSuccessView>() {

    override fun onStart() {
        super.onStart()
        // The user is read synchronously on each onStart rather than observed as a flow.
        view?.showUser(userUseCases.getSharedCurrentUser())
    }
}
