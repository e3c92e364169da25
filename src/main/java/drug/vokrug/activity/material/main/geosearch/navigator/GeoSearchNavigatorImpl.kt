/*
 * Opens the "GeoSearch" page through PageFactory, either plainly or with a bundle flag set to true
 * that asks for search parameters.
 */
package drug.vokrug.activity.material.main.geosearch.navigator

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import drug.vokrug.activity.PageFactory

import javax.inject.Inject

/**
 * Has no state or dependencies, so the injector can create it with an empty constructor.
 */
class GeoSearchNavigatorImpl @Inject constructor(): IGeoSearchNavigator {

    override fun showSearchParams(activity: FragmentActivity) {
        val bundle = Bundle()
        bundle.putBoolean("drug.vokrug.activity.material.main.geosearch.list.BUNDLE_SHOW_SEARCH_PARAMS", true)
        PageFactory.showPage("GeoSearch", activity, bundle)
    }

    override fun showSearch(activity: FragmentActivity) {
        PageFactory.showPage("GeoSearch", activity)
    }
}
