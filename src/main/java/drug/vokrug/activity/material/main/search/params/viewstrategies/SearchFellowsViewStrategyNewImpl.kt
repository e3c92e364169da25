/*
 * Drives the fellows search screen: it binds the region label from its layout, keeps the current
 * GeoRecordInfo and builds SearchParameters from form data. The label follows the geo record
 * whenever setGeoRecordInfo or setupCity changes it, and setupRegion also gives it a localized
 * hint. Before setUpView and after clear the view references are null, so label updates are
 * silently skipped. Built parameters use only phone, nick, names and the age range from StoreData
 * plus the geo record. Sex is forced to any, online to false, and the rest are null.
 */
package drug.vokrug.activity.material.main.search.params.viewstrategies

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.ISearchViewStrategy
import drug.vokrug.activity.material.main.search.params.StoreData
import drug.vokrug.geofilter.domain.GeoRecordInfo

class SearchFellowsViewStrategyNewImpl : ISearchViewStrategy {
    private var region: TextView? = null
    private var geoButton: ImageView? = null
    private var searchManager: SearchManager? = null
    /**
     * Empty name and code until a caller or setupCity supplies a location; the label then shows an
     * empty text.
     */
    private var geoRecordInfo = GeoRecordInfo("", "")

    override val resourceId: Int
        get() = R.layout.fragment_search_fellows

    override fun setSearchManager(searchManager: SearchManager) {
        this.searchManager = searchManager
    }

    override fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        this.geoRecordInfo = geoRecordInfo
        updateRegionLabel()
    }

    override fun setUpView(root: View) {
        region = root.findViewById<View>(R.id.new_search_region) as TextView
        geoButton = root.findViewById<View>(R.id.geo_location) as ImageView
    }

    override fun setupRegion(activity: FragmentActivity?, fragment: Fragment) {
        region?.hint = L10n.localize("location")
        updateRegionLabel()
    }

    override fun setupCity(currentSearchParameters: SearchParameters?) {
        if (currentSearchParameters != null) {
            // A missing geo name or code in the saved parameters becomes an empty string. A null
            // argument leaves the current record and label untouched.
            geoRecordInfo = GeoRecordInfo(currentSearchParameters.geoName ?: "", currentSearchParameters.geoCode ?: "")
            updateRegionLabel()
        }
    }

    override fun clear() {
        region = null
        geoButton = null
    }

    override fun storeAndGetSearchParams(storeData: StoreData): SearchParameters {
        // Form fields such as selected sex, online, hobbies and the lifestyle filters are ignored
        // here. Ages are widened to Long, so 18 becomes 18L.
        return SearchParameters(storeData.phoneNumber, storeData.nick, storeData.firstName, storeData.secondName,
                SearchSex.ANY, null, null, null, false, storeData.ageSince.toLong(), storeData.ageTo.toLong(), null,
                geoRecordInfo.name, geoRecordInfo.code,
                null, null, null, null, null, null, null)
    }

    private fun updateRegionLabel() {
        region?.text = geoRecordInfo.name
    }
}
