/*
 * Hosts three child fragments in one container, a result list, an empty-result state and a
 * location-permission prompt, and shows exactly one of them at a time when the presenter calls the
 * view's state methods. The children are added once in onViewCreated under fixed tags, and every
 * later access looks them up by those tags, so the tags must stay the same everywhere. In onStart
 * the click streams of each child are subscribed and routed to presenter actions, with the
 * subscriptions stored in onStartSubscription.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.storeToComposite

class GeoSearchDrawerFragment : BaseCleanFragment<IContract.IView, GeoSearchDrawerPresenter>(), IContract.IView {

    companion object {
        const val SPAN_COUNT = 3
        const val TAG = "GeoSearchDrawerFragment"
    }

    override fun initPresenter(): GeoSearchDrawerPresenter {
        return GeoSearchDrawerPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.geo_search_container_drawer_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.beginTransaction()).apply {
            // After recreation the child fragment manager restores the children under their tags,
            // so adding only when a lookup returns null avoids stacking duplicates in the same
            // containers.
            if (geoSearchResultDrawerFragment() == null) {
                add(R.id.search_list_fragment, GeoSearchResultDrawerFragment(), "GeoSearchResultDrawerFragment")
            }

            if (geoSearchEmptyResultDrawerFragment() == null) {
                add(R.id.empty_state_fragment, GeoSearchEmptyResultDrawerFragment(), "GeoSearchEmptyResultDrawerFragment")
            }

            if (geoSearchNeedPermissionFragment() == null) {
                add(R.id.request_permission_fragment, GeoSearchNeedPermissionDrawerFragment(), "GeoSearchNeedPermissionDrawerFragment")
            }
        }.commit()
    }

    override fun onStart() {
        super.onStart()
        handleClicks()
    }

    /**
     * If the result fragment is not attached yet, the list is dropped rather than buffered.
     */
    override fun submitList(list: List<GeoSearchViewItemBase>?) {
        geoSearchResultDrawerFragment()?.submitList(list)
    }

    /**
     * Each state method hides two children and shows the third; commitAllowingStateLoss lets it
     * run after state is saved, at the cost of that change not being restored.
     */
    override fun setListReadyStateView() {
        childFragmentManager.beginTransaction().apply {
            this.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            geoSearchEmptyResultDrawerFragment()?.apply { hide(this) }
            geoSearchNeedPermissionFragment()?.apply { hide(this) }
            geoSearchResultDrawerFragment()?.apply { show(this) }
        }.commitAllowingStateLoss()
    }

    override fun setEmptyStateView() {
        childFragmentManager.beginTransaction().apply {
            this.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            geoSearchEmptyResultDrawerFragment()?.apply { show(this) }
            geoSearchNeedPermissionFragment()?.apply { hide(this) }
            geoSearchResultDrawerFragment()?.apply { hide(this) }
        }.commitAllowingStateLoss()
    }

    override fun setNoPermissionStateView() {
        childFragmentManager.beginTransaction().apply {
            this.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            geoSearchEmptyResultDrawerFragment()?.apply { hide(this) }
            geoSearchNeedPermissionFragment()?.apply { show(this) }
            geoSearchResultDrawerFragment()?.apply { hide(this) }
        }.commitAllowingStateLoss()
    }

    /**
     * Both drawer callbacks go to the presenter and are silently ignored while it is null.
     */
    fun drawerOpened() {
        presenter?.drawerOpened()
    }

    fun drawerClosed() {
        presenter?.drawerClosed()
    }

    /**
     * These tags must match the ones used in onViewCreated, or the lookups return null and the
     * state and click methods quietly do nothing.
     */
    private fun geoSearchResultDrawerFragment(): GeoSearchResultDrawerFragment? = childFragmentManager.findFragmentByTag("GeoSearchResultDrawerFragment") as GeoSearchResultDrawerFragment?
    private fun geoSearchEmptyResultDrawerFragment(): GeoSearchEmptyResultDrawerFragment? = childFragmentManager.findFragmentByTag("GeoSearchEmptyResultDrawerFragment") as GeoSearchEmptyResultDrawerFragment?
    private fun geoSearchNeedPermissionFragment(): GeoSearchNeedPermissionDrawerFragment? = childFragmentManager.findFragmentByTag("GeoSearchNeedPermissionDrawerFragment") as GeoSearchNeedPermissionDrawerFragment?

    private fun handleClicks() {
        // A child that cannot be found by tag at this point gets no subscription until the next
        // onStart.
        handleGeoSearchEmptyResultDrawerClicks(geoSearchEmptyResultDrawerFragment())
        handleGeoSearchNeedPermissionDrawerClicks(geoSearchNeedPermissionFragment())
        handleGeoSearchResultDrawerOnItemClicks(geoSearchResultDrawerFragment())
    }

    private fun handleGeoSearchEmptyResultDrawerClicks(emptyResultDrawerFragment: GeoSearchEmptyResultDrawerFragment?) {
        emptyResultDrawerFragment?.apply {
            onClickFlow.subscribe {
                when(it) {
                    // Only BUTTON clicks from the empty state open the search parameters; every
                    // other source is ignored.
                    IContract.ClickSource.BUTTON -> this@GeoSearchDrawerFragment.presenter?.showSearchParamsView()
                    else -> {
                    }
                }
            }.storeToComposite(this@GeoSearchDrawerFragment.onStartSubscription)
        }
    }

    private fun handleGeoSearchNeedPermissionDrawerClicks(needPermissionDrawerFragment: GeoSearchNeedPermissionDrawerFragment?) {
        needPermissionDrawerFragment?.apply {
            // getOnClickFlow can return null, in which case no subscription is made or stored.
            getOnClickFlow()?.subscribe {
                when(it) {
                    IContract.ClickSource.BUTTON -> this@GeoSearchDrawerFragment.presenter?.turnOnGeo()
                    else -> {
                    }
                }
            }?.storeToComposite(this@GeoSearchDrawerFragment.onStartSubscription)
        }
    }

    private fun handleGeoSearchResultDrawerOnItemClicks(resultDrawerFragment: GeoSearchResultDrawerFragment?) {
        resultDrawerFragment?.apply {
            getOnItemClickFlow().subscribe {
                // Each item emitted by the list is passed to the presenter as is.
                this@GeoSearchDrawerFragment.presenter?.onListItemClicked(it)
            }.storeToComposite(this@GeoSearchDrawerFragment.onStartSubscription)

            getOnClickFlow().subscribe {
                when(it) {
                    // Only TITLE clicks from the result list open the search view, and the source
                    // is passed on to the presenter.
                    IContract.ClickSource.TITLE -> {
                        this@GeoSearchDrawerFragment.presenter?.showSearchView(IContract.ClickSource.TITLE)
                    }
                    else -> {
                    }
                }
            }.storeToComposite(this@GeoSearchDrawerFragment.onStartSubscription)
        }
    }
}
