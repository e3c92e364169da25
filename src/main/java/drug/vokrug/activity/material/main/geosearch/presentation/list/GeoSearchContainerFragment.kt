/*
 * Hosts a search list and a search-parameters screen as child fragments and acts as the view for
 * GeoSearchPresenter. User actions from the list's actionsFlow and confirmed parameters from
 * onPositiveFlow are routed to the presenter. The presenter answers through the IView methods,
 * which are forwarded to the child fragments or to the action bar. Which child is on top is
 * tracked by back-stack entry names equal to the child class simple names, and setupAb reports the
 * top child to the presenter. Children are always looked up by tag, so every forwarding call
 * depends on them having been added.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.handleThrowable

class GeoSearchContainerFragment : BaseCleanFragment<IContract.IView, GeoSearchPresenter>(), IContract.IView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.geo_search_container_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after every back-stack change, including pops, so the presenter learns which child
        // is now on top.
        childFragmentManager.addOnBackStackChangedListener {
            setupAb()
        }

        childFragmentManager.beginTransaction().also {
            // Children are found by tag, so after recreation the restored fragments are reused
            // instead of being added twice.
            if (geoSearchListFragment == null) {
                // The list gets a back-stack entry named after its class, and setupAb reads these
                // names.
                it.add(R.id.search_list_fragment, GeoSearchListFragment(), GeoSearchListFragment::class.java.simpleName).addToBackStack(GeoSearchListFragment::class.java.simpleName)
            }
            if (geoSearchParamsFragment == null) {
                val fragment = GeoSearchParamsFragment()
                // The params fragment is added hidden and without a back-stack entry;
                // showSearchParamsView later shows it under its own entry.
                it.add(R.id.search_params_fragment, fragment, GeoSearchParamsFragment::class.java.simpleName).hide(fragment)
            }
            it.commit()
        }
        setupAb()
    }

    private fun setupAb() {
        // With no entries there is nothing to report.
        if (childFragmentManager.backStackEntryCount <= 0) return

        // The top entry's name says which child is visible. For example, after the params entry is
        // popped the list entry is on top, so searchListIsShown is called.
        when (childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1).name) {
            GeoSearchListFragment::class.java.simpleName -> {
                presenter?.searchListIsShown()
            }
            GeoSearchParamsFragment::class.java.simpleName -> {
                presenter?.paramsListIsShown()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each action arrives as a type and an optional user id. Both click types are dropped when
        // the id is null, and the boolean tells the presenter whether the avatar was tapped.
        geoSearchListFragment?.actionsFlow?.subscribe({ (type, userInfo) ->
            presenter?.let {
                when(type) {
                    SearchListAction.Type.CLICK_ON_ITEM_AVATAR -> userInfo?.let { userId -> it.clickOnItem(userId, true) }
                    SearchListAction.Type.CLICK_ON_ITEM -> userInfo?.let { userId -> it.clickOnItem(userId, false) }
                    SearchListAction.Type.REFRESH_SEARCH -> it.refreshSearch()
                    SearchListAction.Type.REQUEST_MORE -> it.requestMore()
                    SearchListAction.Type.SHOW_SEARCH_PARAMS -> it.showSearchParams()
                    SearchListAction.Type.REQUEST_PERMISSIONS -> it.tornOnGeo()
                    else -> {}
                }
            }
        }, {
            handleThrowable(it)
        })?.apply {
            // Subscriptions go into onStartSubscription from the base class. If a child is not
            // found by tag, nothing is subscribed for it.
            onStartSubscription.add(this)
        }

        geoSearchParamsFragment?.onPositiveFlow?.subscribe({
            presenter?.requestSearch(it)
            // Popping reverses the showSearchParamsView transaction, which hides the params and
            // shows the list again; the back-stack listener then reports that the list is shown.
            childFragmentManager.popBackStack()
        }, {
            handleThrowable(it)
        })?.apply {
            onStartSubscription.add(this)
        }
    }

    override fun showNeedPermissionView(visible: Boolean) {
        geoSearchListFragment?.showNeedPermissionView(visible)
    }

    override fun submitList(listWithRefreshInfo: Pair<List<GeoSearchViewItemBase>, Boolean>) {
        geoSearchListFragment?.submitList(listWithRefreshInfo)
    }

    override fun showEmptyStateView(visible: Boolean) {
        geoSearchListFragment?.showEmptyStateView(visible)
    }

    override fun showList(visible: Boolean) {
        geoSearchListFragment?.showList(visible)
    }

    override fun showSearchParamsView(params: GeoSearchParams) {
        geoSearchParamsFragment?.setSearchParams(params)
        // The transaction hides the list, shows the params and is recorded under the params class
        // name, so back or popBackStack returns to the list.
        childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).apply {
                    geoSearchListFragment?.let {
                        hide(it)
                    }
                    geoSearchParamsFragment?.let {
                        it.setSearchParams(params)
                        show(it).addToBackStack(GeoSearchParamsFragment::class.java.simpleName)
                    }
                }
                .commit()
    }

    /**
     * The fragment's arguments bundle, which may be null, is passed to the presenter.
     */
    override fun initPresenter(): GeoSearchPresenter {
        return GeoSearchPresenter(arguments)
    }

    override fun setAbTitle(text: String) {
        // supportAb is null when the host is not an AppCompatActivity, and in that case the title
        // is not set.
        supportAb?.title = text
    }

    override fun setAbSubtitle(text: String?) {
        supportAb?.subtitle = text
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true consumes the parameters menu item; every other item returns false so
            // other handlers can take it.
            R.id.menu_material_search_parameters -> {
                presenter?.showSearchParams()
                return true
            }
            else -> return false
        }
    }

    /**
     * These lookups run on every access and return null until the child is added, and while they
     * are null the forwarding calls above do nothing.
     */
    private val geoSearchListFragment
        get() = childFragmentManager.findFragmentByTag(GeoSearchListFragment::class.java.simpleName) as GeoSearchListFragment?

    private val geoSearchParamsFragment
        get() = childFragmentManager.findFragmentByTag(GeoSearchParamsFragment::class.java.simpleName) as GeoSearchParamsFragment?

    private val supportAb: ActionBar?
        get() = (lifecycleActivity as? AppCompatActivity)?.supportActionBar

    companion object {
        const val BUNDLE_SHOW_SEARCH_PARAMS = "drug.vokrug.activity.material.main.geosearch.list.BUNDLE_SHOW_SEARCH_PARAMS"
    }
}
