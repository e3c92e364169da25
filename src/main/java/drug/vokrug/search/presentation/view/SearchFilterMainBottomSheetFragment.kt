/*
 * Shows a bottom sheet with two tabs, people and friends, backed by a ViewPager, and opens on the
 * tab passed to create. onCreate reads the start type before onCreateView uses it to pick the
 * first page. The start type comes from saved state after recreation and from the arguments
 * otherwise. The presenter closes the sheet through close, which dismisses it.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.search.R
import drug.vokrug.search.data.entity.SearchFilterType
import drug.vokrug.search.presentation.presenter.SearchFilterMainPresenter
import drug.vokrug.search.presentation.view.adapter.SearchFilterMainFragmentPageAdapter
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet

class SearchFilterMainBottomSheetFragment : WrapContentBottomSheet<ISearchFilterMainView, SearchFilterMainPresenter>(), ISearchFilterMainView {

    companion object {
        @JvmStatic
        var TAG: String = SearchFilterMainBottomSheetFragment::class.java.simpleName

        /**
         * The same key is used for both the creation arguments and the saved instance state.
         */
        private const val BUNDLE_START_SEARCH_FILTER_TYPE = "drug.vokrug.clean.base.presentation.BUNDLE_START_SEARCH_FILTER_TYPE"

        @JvmStatic
        fun create(startFilterType: SearchFilterType): SearchFilterMainBottomSheetFragment {
            return SearchFilterMainBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_START_SEARCH_FILTER_TYPE, startFilterType)
                }
            }
        }
    }

    private var pager: ViewPager? = null
    private var tabs: TabLayout? = null
    /**
     * PEOPLE is only the value before onCreate, which always overwrites it.
     */
    private var searchType: SearchFilterType = SearchFilterType.PEOPLE

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): SearchFilterMainPresenter {
        return SearchFilterMainPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the arguments, so after recreation the arguments are not
        // read.
        searchType = if (savedInstanceState == null) {
            arguments?.getSerializable(BUNDLE_START_SEARCH_FILTER_TYPE) as SearchFilterType
        } else {
            savedInstanceState.getSerializable(BUNDLE_START_SEARCH_FILTER_TYPE) as SearchFilterType
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_search_filter_bottom_sheet, container, false)
        val viewPager = rootView.findViewById<ViewPager>(R.id.search_view_pager)
        val pagerAdapter = SearchFilterMainFragmentPageAdapter(childFragmentManager, listOf(
                SearchFilterType.PEOPLE,
                SearchFilterType.FRIEND
        ))
        viewPager.adapter = pagerAdapter
        // The page index follows the list order above, so FRIEND maps to 1 and any other type maps
        // to page 0, PEOPLE.
        viewPager.currentItem = if (searchType == SearchFilterType.FRIEND) 1 else 0
        pager = viewPager
        val tabs = rootView.findViewById<TabLayout>(R.id.search_tabs)
        // The tabs are first built from the adapter's pages, and the loop below then replaces each
        // one with the adapter's custom tab view.
        tabs.setupWithViewPager(pager)
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i)
            tab?.customView = (pager?.adapter as SearchFilterMainFragmentPageAdapter?)?.getTabView(tabs.context, i)
        }
        this.tabs = tabs
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The current searchType is written under the same key that onCreate reads back.
        outState.putSerializable(BUNDLE_START_SEARCH_FILTER_TYPE, searchType)
    }

    override fun close() {
        dismiss()
    }
}
