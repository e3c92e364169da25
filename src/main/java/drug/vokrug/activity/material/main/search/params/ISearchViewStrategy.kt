/*
 * Strategy for one form of the search parameters UI. It supplies its layout resource and is given
 * a SearchManager and root view. It fills in city, region and geo record info, builds
 * SearchParameters from its state for the given StoreData, and can be cleared.
 */
package drug.vokrug.activity.material.main.search.params

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.geofilter.domain.GeoRecordInfo

interface ISearchViewStrategy {

    val resourceId: Int

    fun setSearchManager(searchManager: SearchManager)

    fun setUpView(root: View)

    fun setupCity(currentSearchParameters: SearchParameters?)

    fun setupRegion(activity: FragmentActivity?, fragment: Fragment)

    fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo)

    fun storeAndGetSearchParams(storeData: StoreData): SearchParameters

    fun clear()
}
