/*
 * Shows geo-search results in an endless, pull-to-refresh list, with separate empty-state and
 * permission-state panels. Every user interaction (item or avatar click, scrolling near the end,
 * refresh, the permission button, the search-parameters menu item or button) becomes a
 * SearchListAction pushed into one processor that outside code reads through actionsFlow. That
 * outside code drives the screen back through submitList and the show methods. The adapter and
 * text builder are created in onCreate, before onViewCreated attaches them. The public view
 * methods call requireView, so they only work while the view exists.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.common.presentation.SpannableMessageBuilder
import drug.vokrug.crash.catchOom
import drug.vokrug.dagger.Components
import drug.vokrug.emoticon.ISmilesComponent
import drug.vokrug.runOnLollipopAndAbove
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.EndlessRecyclerView

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class GeoSearchListFragment : Fragment() {

    private lateinit var textBuilder: SpannableMessageBuilder
    private lateinit var adapter: Adapter
    /**
     * A PublishProcessor keeps no history, so actions emitted before anyone subscribes to
     * actionsFlow are lost.
     */
    private val actionsProcessor = PublishProcessor.create<SearchListAction>()
    /**
     * Exposed as a plain Flowable so callers can subscribe but cannot emit actions themselves.
     */
    val actionsFlow: Flowable<SearchListAction>
        get() = actionsProcessor

    private val smilesComponent: ISmilesComponent = Components.getSmilesComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textBuilder = SpannableMessageBuilder(requireContext())
        // The adapter reports an item id and whether the avatar was tapped; true maps to
        // CLICK_ON_ITEM_AVATAR and false to CLICK_ON_ITEM.
        adapter = Adapter(smilesComponent) { id, avatarClicked ->
            actionsProcessor.onNext(SearchListAction(if (avatarClicked) SearchListAction.Type.CLICK_ON_ITEM_AVATAR else SearchListAction.Type.CLICK_ON_ITEM, id))
        }
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.geo_search, menu)
        L10n.localize(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.geo_search_list_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).layoutManager = layoutManager
        requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).adapter = this.adapter
        // The list starts in the waiting state. The paging and refresh listeners turn waiting off
        // when they request data, and submitList turns it back on once the new items are set.
        requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).waitForLastItem()
        requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).setItemsCountBeforeRequest(10)
        // Loading the next page: stop waiting until the new items arrive in submitList
        requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).setEndlessListListener {
            requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).doNotWaitForLastItem()
            actionsProcessor.onNext(SearchListAction(SearchListAction.Type.REQUEST_MORE))
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            // A refresh clears waiting the same way paging does, so the list is not left blocked
            // while the new search runs.
            requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).doNotWaitForLastItem()
            actionsProcessor.onNext(SearchListAction(SearchListAction.Type.REFRESH_SEARCH))
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setColorSchemeResources(R.color.dgvg_main, R.color.dgvg_main_orange)
        setupEmptyState()
        setupPermissionsState()
        runOnLollipopAndAbove {
            catchOom {
                requireView().findViewById<ImageView>(R.id.radio_bg).setImageResource(R.drawable.ic_radio_by_layers_gray)
            }
        }
    }

    private fun setupPermissionsState() {
        requireView().findViewById<TextView>(R.id.permissions_text).text = L10n.localize("geo_search_change_permission_suggest")
        requireView().findViewById<AppCompatButton>(R.id.permissions_button).text = L10n.localize("geo_search_change_permission")
        requireView().findViewById<AppCompatButton>(R.id.permissions_button).setOnClickListener {
            actionsProcessor.onNext(SearchListAction(SearchListAction.Type.REQUEST_PERMISSIONS))
        }
        // The permission panel starts hidden until showNeedPermissionView(true) is called.
        requireView().findViewById<View>(R.id.permission_state).setVisibility(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search-parameters item is consumed. Any other item returns false, so the host
        // can handle it.
        if (item.itemId == R.id.menu_material_search_parameters) {
            actionsProcessor.onNext(SearchListAction(SearchListAction.Type.SHOW_SEARCH_PARAMS))
            return true
        }
        return false
    }

    private fun setupEmptyState() {
        // The hint is built with BuildType.ALL, so it gets every rich-text transformation the
        // builder offers.
        requireView().findViewById<TextView>(R.id.text_empty).text = textBuilder.build(L10n.localize("material_search_empty_view_hint"), IRichTextInteractor.BuildType.ALL)
        requireView().findViewById<AppCompatButton>(R.id.search_parameters_btn).text = L10n.localize("material_search_empty_view_hint_btn")
        requireView().findViewById<AppCompatButton>(R.id.search_parameters_btn).setOnClickListener {
            // This emits the same action as the menu item, so both entry points are handled
            // identically downstream.
            actionsProcessor.onNext(SearchListAction(SearchListAction.Type.SHOW_SEARCH_PARAMS))
        }
        // The empty panel stays hidden until showEmptyStateView(true) is called.
        requireView().findViewById<View>(R.id.empty_state).setVisibility(false)
    }

    /**
     * first holds the items and second is the refresh flag. With (items, true) the adapter first
     * receives null and then the items, so old rows are dropped before the new list arrives. With
     * (items, false), for example after a page load, only the items are submitted.
     */
    fun submitList(listAndRefreshInfo: Pair<List<GeoSearchViewItemBase>, Boolean>) {
        // Called for every response, so the refresh spinner stops after both refreshes and page
        // loads.
        stopRefreshing()
        if (listAndRefreshInfo.second) adapter.submitList(null)
        adapter.submitList(listAndRefreshInfo.first)
        requireView().findViewById<EndlessRecyclerView>(R.id.search_result_list).waitForLastItem()
    }

    fun showNeedPermissionView(visible: Boolean) {
        requireView().findViewById<View>(R.id.permission_state).setVisibility(visible)
    }

    fun showEmptyStateView(visible: Boolean) {
        requireView().findViewById<View>(R.id.empty_state).setVisibility(visible)
    }

    fun showList(visible: Boolean) {
        // Toggles the swipe container rather than the recycler view directly.
        requireView().findViewById<View>(R.id.swipe_container).setVisibility(visible)
    }

    private fun stopRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setRefreshing(false)
    }

    companion object {
        const val TAG = "GeoSearchListFragment"
    }
}
