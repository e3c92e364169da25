/*
 * Presenter for the user search screen; its one action opens the main search filter bottom sheet
 * for PEOPLE.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.data.entity.SearchFilterType
import drug.vokrug.search.presentation.view.ISearchUserView
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment

class SearchUsersPresenter : BaseCleanPresenter<ISearchUserView>() {

    /**
     * Does nothing when the view or its activity is null; the sheet is shown under its TAG on the
     * activity's fragment manager.
     */
    fun onCLickBtnFilter() {
        view?.lifecycleActivity?.let { activity ->
            val fragmentsManager = activity.supportFragmentManager
            SearchFilterMainBottomSheetFragment.create(SearchFilterType.PEOPLE)
                .show(fragmentsManager, SearchFilterMainBottomSheetFragment.TAG)
        }
    }
}
