/*
 * Presents the main search filter screen; its only action closes the view when the user denies.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.ISearchFilterMainView

class SearchFilterMainPresenter : BaseCleanPresenter<ISearchFilterMainView>() {

    fun onClickDeny() {
        view?.close()
    }
}
