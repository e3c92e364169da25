/*
 * Drives the friends search screen: it binds a region label, tracks the chosen GeoRecordInfo, and
 * turns form data into SearchParameters while also saving it through the SearchManager.
 * setSearchManager must be called before setupRegion, which reads the manager's geo name and code
 * with non-null assertions and so throws without one. The label shows the geo record's name. When
 * that name is empty, it falls back to the manager's region code, resolved to a name by
 * RegionsComponent. clear empties the disposable container and drops the view references, after
 * which label updates are skipped.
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
import drug.vokrug.activity.material.main.search.params.ISearchViewStrategy
import drug.vokrug.activity.material.main.search.params.StoreData
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.system.component.RegionsComponent

import io.reactivex.disposables.CompositeDisposable

class SearchFriendsViewStrategyNewImpl : ISearchViewStrategy {

    private var searchHelper: SearchManager? = null
    /**
     * Fetched once at construction and used only to turn a region code into a display name.
     */
    private val regionsComponent: RegionsComponent = Components.getRegionsComponent()
    private var geoRecordInfo: GeoRecordInfo = GeoRecordInfo("", "")
    private val compositeDisposable = CompositeDisposable()
    private var region: TextView? = null
    private var geoButton: ImageView? = null

    override val resourceId: Int
        get() = R.layout.fragment_search_friends

    override fun setSearchManager(searchManager: SearchManager) {
        this.searchHelper = searchManager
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
        geoRecordInfo = GeoRecordInfo(searchHelper!!.geoName, searchHelper!!.geoCode)
        updateRegionLabel()
    }

    /**
     * Does nothing; this screen takes its location from the manager in setupRegion instead.
     */
    override fun setupCity(currentSearchParameters: SearchParameters?) {

    }

    override fun clear() {
        compositeDisposable.clear()
        region = null
        geoButton = null
    }

    override fun storeAndGetSearchParams(storeData: StoreData): SearchParameters {
        // Saves the form values and current geo record through the manager before building the
        // result. Hobbies are not passed. Without a manager the save is skipped.
        searchHelper?.store(storeData.selectedSex, storeData.ageSince, storeData.ageTo, storeData.online, storeData.maritalStatus,
                geoRecordInfo.name, geoRecordInfo.code, storeData.alcohol, storeData.smoking, storeData.religion,
                storeData.education, storeData.heightMin, storeData.heightMax, storeData.children)
        // Unlike the saved values, the result carries hobbies, an empty string in the sixth slot
        // and the manager's region code, which is null without a manager.
        return SearchParameters(null, null, null, null,
                storeData.selectedSex, "", storeData.hobbies, searchHelper?.regionCode, storeData.online, storeData.ageSince.toLong(),
                storeData.ageTo.toLong(), storeData.maritalStatus, geoRecordInfo.name, geoRecordInfo.code,
                storeData.alcohol, storeData.smoking, storeData.religion, storeData.education, storeData.heightMin, storeData.heightMax, storeData.children)
    }

    private fun updateRegionLabel() {
        val region = this.region ?: return
        // Example: with an empty geo name and region code "X", the label shows getRegionName("X",
        // true). If the region code is also null or empty, the label is blank.
        val locality = when {
            geoRecordInfo.name.isEmpty() -> {
                val regionCode = searchHelper?.regionCode
                if (regionCode.isNullOrEmpty()) "" else regionsComponent.getRegionName(regionCode, true)
            }
            else -> geoRecordInfo.name
        }
        region.text = locality
    }
}
