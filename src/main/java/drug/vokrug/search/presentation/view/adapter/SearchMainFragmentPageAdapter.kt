/*
 * Supplies the main search pager with one page per entry in searchTypes; getCount is the list
 * size, so an empty list gives no pages, and each PEOPLE entry creates a new SearchUsersFragment.
 */
package drug.vokrug.search.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import drug.vokrug.search.data.entity.SearchListType
import drug.vokrug.search.presentation.view.SearchUsersFragment
import drug.vokrug.uikit.pager.ExtendedFragmentPagerAdapter

class SearchMainFragmentPageAdapter(
        fragmentManager: FragmentManager,
        private val searchTypes: List<SearchListType>
) : ExtendedFragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return when(searchTypes[position]) {
            SearchListType.PEOPLE -> SearchUsersFragment.create()
        }
    }

    override fun getCount(): Int {
        return searchTypes.size
    }
}
