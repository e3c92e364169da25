/*
 * Presenter for the search main view, adding nothing to its base class.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.ISearchMainView

class SearchMainPresenter: BaseCleanPresenter<ISearchMainView>() {

}
