/*
 * Declares the view and presenter contract for the geo search drawer, together with ClickSource,
 * which names the drawer element that was tapped. The fragments emit TITLE and BUTTON values
 * through their click flows.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.clean.base.presentation.CleanView

interface IContract {
    interface IView: CleanView {
        fun setEmptyStateView()
        fun setNoPermissionStateView()
        fun setListReadyStateView()
        fun submitList(list: List<GeoSearchViewItemBase>?)
    }

    interface IPresenter {

        fun drawerOpened()
        fun drawerClosed()
        fun showSearchView(source: ClickSource)
        fun showSearchParamsView()
        fun turnOnGeo()

        fun onListItemClicked(item: GeoSearchViewItemBase)
    }

    enum class ClickSource {
        TITLE, BODY, BUTTON
    }
}
