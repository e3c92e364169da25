/*
 * Backs a RecyclerView list of regions in a region picker: each row shows the region name with the
 * first case-insensitive match of the filter text in bold, an optional description line, an expand
 * arrow and an enabled state. The public fields selectionType, filterText, parentRegionCode and
 * previousRegionCode are set by the caller and read at bind time, so rows pick up a change only
 * when they are next bound. The arrow, the description and the enabled state all depend on
 * hasChildren, whose answer varies with the selection mode. A row click passes the row's
 * RegionInfo to the click consumer.
 */
package drug.vokrug.activity.material.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.regions.data.RegionInfo.RegionType
import drug.vokrug.setVisibility
import drug.vokrug.system.component.RegionsComponent
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder

import io.reactivex.functions.Consumer

import java.util.Locale

/**
 * The click consumer receives the RegionInfo at the clicked row's adapter position in data.
 */
class RegionAdapter(context: Context, private val click: Consumer<RegionInfo>) : RecyclerViewAdapter<RegionInfo>(context) {

    private val regionsComponent: RegionsComponent = Components.getRegionsComponent()

    /**
     * These four values are read inside bind, so set them before the list is refreshed.
     */
    var selectionType: RegionActivity.RegionSelection? = null
    var filterText: String = ""
    var parentRegionCode: String = ""
    var previousRegionCode: String = ""
    private var nativeRegionCode: String?
    private var nativeCountryRegionCode: String?

    init {
        // The user's region and country codes are captured once here, so later changes to the
        // current user do not reach this adapter.
        val currentUser = Components.getCurrentUser()
        nativeRegionCode = currentUser?.regionId
        nativeCountryRegionCode = currentUser?.country
    }

    private inner class RegionViewHolder(view: View) : ViewHolder<RegionInfo>(view) {
        val mainText: TextView
        val subText: TextView
        val expandArrow: ImageView

        init {
            mainText = view.findViewById<View>(R.id.main_text) as TextView
            subText = view.findViewById<View>(R.id.sub_text) as TextView
            expandArrow = view.findViewById<View>(R.id.expand_indicator_iv) as ImageView
            view.setOnClickListener {
                val position = adapterPosition
                // -1 means the holder is not bound to an adapter position
                if (position == -1) return@setOnClickListener
                try {
                    // An exception thrown by the consumer or by the lookup is logged and
                    // swallowed, so a failed click never crashes the list.
                    click.accept(data[position])
                } catch (e: Exception) {
                    CrashCollector.logException(e)
                }
            }
        }

        override fun bind(region: RegionInfo?) {
            if (region == null) {
                CrashCollector.logException(NullPointerException("region info is null on bind view $region"))
                return
            }
            val hasFilter = filterText.isNotEmpty()
            val hasChildren = hasChildren(region)
            // INVISIBLE rather than GONE keeps the arrow's space, so names stay aligned whether or
            // not a row can expand.
            expandArrow.visibility = if (!hasFilter && hasChildren)
                View.VISIBLE
            else
                View.INVISIBLE
            val regionName = getRegionName(region)
            val regionNameSpan = createFilterSpan(regionName)
            val description = getDescription(region)
            val hasDescription = !description.isNullOrEmpty()
            if (description != null && hasDescription) {
                subText.text = createFilterSpan(description)
            }
            setVisibility(subText, hasDescription)
            val isWallSelection = selectionType == RegionActivity.RegionSelection.WALL
            val isOwnRegion = region.code == nativeRegionCode || region.code == nativeCountryRegionCode
            // A row is disabled only in WALL mode for the user's own region or country, and only
            // when it cannot be drilled into. For example, the user's country with children and no
            // filter stays enabled so it can be opened, but typing a filter disables it.
            val enabled = !isWallSelection || !isOwnRegion || !hasFilter && hasChildren
            setEnabled(enabled)
            val hasName = regionName.isNotEmpty()
            if (hasName) {
                mainText.text = regionNameSpan
            }
            setVisibility(mainText, hasName)
        }

        private fun createFilterSpan(original: String): SpannableString {
            val span = SpannableString(original)
            if (filterText.isEmpty()) {
                return span
            }
            // Matching runs on lowercased copies while the span is applied to the original. The
            // length check skips bolding when lowercasing shifted the indices past the original
            // string. For example, filter "mos" on "Moscow" bolds indices 0 to 3.
            val stringWithoutCase = original.lowercase(Locale.ROOT)
            val filterWithoutCase = filterText.lowercase(Locale.ROOT)
            val from = stringWithoutCase.indexOf(filterWithoutCase)
            if (from >= 0 && from + filterText.length <= original.length) {
                span.setSpan(StyleSpan(Typeface.BOLD), from, from + filterText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return span
        }

        /**
         * Starts from the region's own child flag. COUNTRY mode never expands rows, SEARCH mode
         * expands only countries and continents, and the row whose code equals parentRegionCode
         * never expands, whatever the mode.
         */
        private fun hasChildren(region: RegionInfo): Boolean {
            var result = region.hasChild()

            val isCountry = region.regionType == RegionType.COUNTRY
            val isContinent = region.regionType == RegionType.CONTINENT

            when (selectionType) {
                RegionActivity.RegionSelection.COUNTRY -> result = false
                RegionActivity.RegionSelection.SEARCH -> {
                    result = result && (isCountry || isContinent)
                }
                else -> {}
            }

            return parentRegionCode != region.code && result
        }

        private fun setEnabled(enabled: Boolean) {
            itemView.isEnabled = enabled
            mainText.isEnabled = enabled
            subText.isEnabled = enabled
        }

        private fun getRegionName(regionInfo: RegionInfo): String {
            return regionsComponent.getRegionName(regionInfo.code, true)
        }

        private fun getDescription(region: RegionInfo): String? {
            val hasChild = hasChildren(region)
            var result: String? = null
            // A leaf matching the previous choice gets the localized "current choice" label. In
            // COUNTRY mode the phone prefix is put in front of it.
            if (!hasChild && region.code == previousRegionCode) {
                val currentChoice = L10n.localize("current_choice")
                result = if (selectionType == RegionActivity.RegionSelection.COUNTRY) region.phonePrefixWithPlus + " " + currentChoice else currentChoice
            } else {
                val hasFilter = filterText.isNotEmpty()
                when (selectionType) {
                    RegionActivity.RegionSelection.COUNTRY -> result = region.phonePrefixWithPlus
                    RegionActivity.RegionSelection.WALL -> {
                        val isOwnRegion = region.code == nativeRegionCode || region.code == nativeCountryRegionCode
                        // In WALL mode the user's own region or country gets a reason text when a
                        // filter is active or it cannot be expanded, matching the cases where bind
                        // disables it.
                        result = if (isOwnRegion && (hasFilter || !hasChild)) {
                            getWallRegionDisabledReason(region)
                        } else {
                            if (hasFilter) getRegionHierarchyDescription(region) else null
                        }
                    }
                    else -> result = if (hasFilter) getRegionHierarchyDescription(region) else null
                }
            }
            return result
        }

        // Builds "Parent, Grandparent..." from the top-most ancestor down to the direct parent
        private fun getRegionHierarchyDescription(region: RegionInfo): String {
            var regionInfo: RegionInfo? = region
            var parentRegionInfo: RegionInfo?
            val sb = StringBuilder()
            // Each step follows only the first parent code. Since the loop dereferences regionInfo
            // with !!, getRegion must return a region for every parent code in the chain.
            while (regionInfo!!.parents.size > 0) {
                val parentRegionCode = regionInfo.parents[0]
                parentRegionInfo = regionsComponent.getRegion(parentRegionCode)
                val parentRegionName = regionsComponent.getRegionName(parentRegionCode, true)
                sb.insert(0, ", ").insert(0, parentRegionName)
                regionInfo = parentRegionInfo
            }

            // This drops the trailing ", " left by the last insert. A region with no parents
            // yields an empty string.
            val idx = if (sb.length > 1) sb.length - 2 else 0
            return sb.substring(0, idx)
        }

        private fun getWallRegionDisabledReason(regionInfo: RegionInfo): String? {
            var result: String? = null
            // The region check comes first, so a code equal to both the region and the country
            // codes gets the region message.
            if (regionInfo.code == nativeRegionCode) {
                result = L10n.localize("my_region_not_availiable_for_guest_live")
            } else if (regionInfo.code == nativeCountryRegionCode) {
                result = L10n.localize("country_region_not_available_for_guest_wall")
            }
            return result
        }
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val view = viewFactory.inflate(R.layout.region_list_item, parent, false)
        return RegionViewHolder(view)
    }
}
