/*
 * Hosts two search parameter pages, all users and fellows, in a tabbed ViewPager. Pages and titles
 * are built in matching order and both are reversed for right-to-left layouts. The opening page is
 * picked from the JSON search parameters in the activity's intent.
 */
package drug.vokrug.activity.material.main.search.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.Utils
import drug.vokrug.widget.BaseFragment
import drug.vokrug.widget.SimpleFragmentPagerAdapter

class MaterialSearchParametersFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's own layout params are not applied here.
        val root = inflater.inflate(R.layout.material_search_params_fragment, null) as ViewGroup
        val isRTL = Utils.isRtl()
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(SearchFriendsFragment())
        fragmentList.add(SearchFellowsFragment())

        if (isRTL) {
            // Reversal puts the first logical page at the start edge in right-to-left layouts.
            fragmentList.reverse()
        }

        val titles = ArrayList<String>()
        // Titles are added in the same order as the fragments, and reversed under the same
        // condition, so each tab label stays paired with its page.
        titles.add(StringUtils.capitalizeCaps(L10n.localize("search_all")))
        titles.add(StringUtils.capitalizeCaps(L10n.localize("search_fellows")))

        if (isRTL) {
            titles.reverse()
        }

        val adapter = SimpleFragmentPagerAdapter(lifecycleActivity, childFragmentManager, fragmentList, titles, fr.im.R.id.pager)
        val viewPager = root.findViewById<ViewPager>(fr.im.R.id.pager)
        viewPager.adapter = adapter
        val tabLayout = root.findViewById<ViewGroup>(R.id.tab_bar).findViewById<TabLayout>(fr.im.R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)

        // A fellows search opens the last logical page; any other search opens the first.
        var currentItem = if (Gson().fromJson(requireActivity().intent.getStringExtra("searchParams"), SearchParameters::class.java).isFellowsSearch) fragmentList.size - 1 else 0
        // Pages are reversed for right-to-left layouts, so the index is shifted accordingly
        if (isRTL) {
            // With two pages, index 0 becomes (0+1)%2 = 1 and index 1 becomes (1+1)%2 = 0,
            // matching the reversed list.
            currentItem = ++currentItem % fragmentList.size
        }

        viewPager.currentItem = currentItem
        return root
    }
}
