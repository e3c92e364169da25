/*
 * Hosts the people search screen: once its view is inflated it places a search list and a photo
 * line as child fragments and forwards filter button taps to its presenter. Dagger injects it on
 * attach, and the base class gets its presenter from initPresenter.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.search.R
import drug.vokrug.search.presentation.presenter.SearchUsersPresenter

class SearchUsersFragment : BaseCleanFragment<ISearchUserView, SearchUsersPresenter>(), ISearchUserView {

    companion object {
        @JvmStatic
        var TAG: String = SearchUsersFragment::class.java.simpleName

        fun create(): SearchUsersFragment {
            return SearchUsersFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected members are ready before the base
        // class runs its attach logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): SearchUsersPresenter {
        return SearchUsersPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearchList()
        initPhotoLine()
        // The button lookup and the presenter are both nullable; if either is null the tap does
        // nothing.
        view.findViewById<Button?>(R.id.btn_filter)?.setOnClickListener {
            presenter?.onCLickBtnFilter()
        }
    }

    private fun initSearchList() {
        // Replace, not add, so a recreated view swaps any restored child in the container for a
        // new instance; commitAllowingStateLoss avoids an exception when state is already saved,
        // though this change may then be lost.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.search_list_container, SearchUsersListFragment.create(), SearchUsersListFragment.TAG)
                .commitAllowingStateLoss()
    }

    private fun initPhotoLine() {
        childFragmentManager
                .beginTransaction()
                .replace(R.id.photo_line_container, PhotoLineFragment.create(false), PhotoLineFragment.TAG)
                .commitAllowingStateLoss()
    }
}
