/*
 * Declares the contracts between the geo search list screen and its search parameter dialog, each
 * split into a view the presenter drives and a presenter the view calls. submitList takes rows
 * paired with a Boolean, the same shape GeoSearchViewItemMapper.getList emits. The parameter
 * presenter reports confirmed parameters through onPositiveFlow, and those can go to
 * IPresenter.requestSearch.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.clean.base.presentation.CleanView

import io.reactivex.Flowable

interface IContract {
    interface IView: CleanView {
        /**
         * The Boolean is the hasMore flag paired with the rows.
         */
        fun submitList(listWithRefreshInfo: Pair<List<GeoSearchViewItemBase>, Boolean>)
        fun setAbTitle(text: String)
        fun setAbSubtitle(text: String?)
        fun showSearchParamsView(params: GeoSearchParams)
        fun showList(visible: Boolean)
        /**
         * Shown in place of the list while location permission is missing; tornOnGeo is the
         * matching presenter call.
         */
        fun showNeedPermissionView(visible: Boolean)
        fun showEmptyStateView(visible: Boolean)
    }
    interface IPresenter {
        fun searchListIsShown()
        fun paramsListIsShown()
        fun requestMore()
        fun refreshSearch()
        fun showSearchParams()
        fun tornOnGeo()
        fun clickOnItem(userId: Long, fromAvatar: Boolean)
        fun requestSearch(params: GeoSearchParams)
    }
    interface IParamsView : CleanView {
        fun setupSex(params: GeoSearchParams)
        fun setupMaritalStatus(params: GeoSearchParams)
        fun updateAgeLabel(params: GeoSearchParams)
        fun showAgeDialog(params: GeoSearchParams)
        fun setSearchParams(params: GeoSearchParams)
    }
    interface IParamsPresenter {
        /**
         * Emits the edited parameters once the positive button is handled.
         */
        fun onPositiveFlow(): Flowable<GeoSearchParams>
        fun setSex(sex: SearchSex)
        fun setMaritalStatus(status: Int)
        /**
         * Either bound may be null, leaving that side of the age range open.
         */
        fun setAge(ageSince: Int?, ageTo: Int?)
        fun onAgeClicked()
        fun setSearchParams(params: GeoSearchParams)
        fun onPositiveClicked()
    }
}
