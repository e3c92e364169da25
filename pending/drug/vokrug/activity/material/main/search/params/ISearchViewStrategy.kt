package drug.vokrug.activity.material.main.search.params

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.geofilter.domain.GeoRecordInfo

interface ISearchViewStrategy {

    fun getResourceId(): Int

    fun setSearchManager(searchManager: SearchManager)

    fun setUpView(root: View)

    fun setupCity(currentSearchParameters: SearchParameters)

    fun setupRegion(activity: FragmentActivity, fragment: Fragment)

    fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo)

    /**
     * May return null, so callers must handle the case where no search parameters are produced.
     */
    fun storeAndGetSearchParams(storeData: StoreData): SearchParameters?

    fun clear()
}
