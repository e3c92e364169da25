/*
 * Drives the filter pager: each position in feedTypes maps to a filter fragment and a tab with a
 * localized label. getItem and getTabView read the same list, so page and tab at a position match;
 * for [FRIEND, PEOPLE], position 0 gives SearchFriendFilterFragment and the search_fellows text.
 */
package drug.vokrug.search.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import drug.vokrug.L10n
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.SearchFilterType
import drug.vokrug.search.presentation.view.SearchFriendFilterFragment
import drug.vokrug.search.presentation.view.SearchUsersFilterFragment

class SearchFilterMainFragmentPageAdapter(
        fragmentManager: FragmentManager,
        private val feedTypes: List<SearchFilterType>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The when has no else branch, so a new SearchFilterType value needs branches here and in
        // getTabView.
        return when(feedTypes[position]) {
            SearchFilterType.PEOPLE -> SearchUsersFilterFragment.create()
            SearchFilterType.FRIEND -> SearchFriendFilterFragment.create()
        }
    }

    fun getTabView(context: Context, position: Int): View {
        // Inflated with no parent, so layout params from the root tag are not applied.
        val tab = LayoutInflater.from(context).inflate(R.layout.view_tab_layout_like_button_primary, null)
        tab.findViewById<TextView?>(R.id.text)?.text = when(feedTypes[position]) {
            SearchFilterType.PEOPLE -> L10n.localize("search_all")
            SearchFilterType.FRIEND -> L10n.localize("search_fellows")
        }
        return tab
    }

    override fun getCount(): Int {
        return feedTypes.size
    }
}
