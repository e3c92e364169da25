/*
 * Shows a grid of gifts for a presenter and passes user actions to it. The factories pack user id,
 * a show-user-gifts flag, the purchase-type ordinal, the source and optionally a category into the
 * arguments, which GiftsListPresenterModule supplies for injection. onCreate builds an adapter
 * with one gift delegate whose clicks reach the presenter. onViewCreated attaches that adapter to
 * a grid and asks the presenter for more items when scrolling nears the bottom. The presenter
 * responds through the title, subtitle, list and close callbacks, while the container calls
 * setCategoryId and shown.
 */
package drug.vokrug.gifts.presentation

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.adapter.GiftDelegate
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import kotlinx.android.synthetic.main.gifts_list_fragment_layout.*

class GiftsListFragment : DaggerBaseCleanFragment<IContract.IGiftsListView, GiftsListPresenter>(), IContract.IGiftsListView {

    companion object {
        const val TAG = "GiftsListFragment"
        const val BUNDLE_USER_ID = "drug.vokrug.gifts.presentation.BUNDLE_USER_ID"
        const val BUNDLE_SHOW_USER_GIFTS = "drug.vokrug.gifts.presentation.BUNDLE_SHOW_USER_GIFTS"
        const val BUNDLE_CATEGORY = "drug.vokrug.gifts.presentation.BUNDLE_CATEGORY"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"
        const val BUNDLE_PURCHASE_TYPE = "drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE"

        @JvmStatic
        fun create(categoryId: Long, userId: Long, source: String, purchaseType: PurchaseType): GiftsListFragment = create(userId, false, source, purchaseType).apply {
            val args = arguments!!
            args.putLong(BUNDLE_CATEGORY, categoryId)
        }

        @JvmStatic
        fun create(userId: Long, showUserGifts: Boolean, source: String, purchaseType: PurchaseType): GiftsListFragment = GiftsListFragment().apply {
            val args = Bundle()
            args.putBoolean(BUNDLE_SHOW_USER_GIFTS, showUserGifts)
            args.putLong(BUNDLE_USER_ID, userId)
            args.putInt(BUNDLE_PURCHASE_TYPE, purchaseType.ordinal)
            args.putString(BUNDLE_STAT_SOURCE, source)
            arguments = args
        }
    }

    // Assigned in onCreate, before onViewCreated attaches it to the grid.
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val progressBitmap = BitmapFactory.decodeResource(resources, R.drawable.loader_new)
        adapter = CompositeListAdapter(DefaultDiffUtilCallback())
        // Each click reads the purchase type from the arguments again; while presenter is null,
        // clicks are dropped.
        GiftDelegate(progressBitmap, true,
                { giftId: Long ->
                    presenter?.onItemClicked(
                            giftId,
                            PurchaseType.values().find { it.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS
                    )
                })
                .toComparableItemDelegate()?.let { adapter.add(it) }

        // Skipped when the activity is not an AppCompatActivity or has no support action bar.
        getSupportAb()?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifts_list_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.apply {
            setAdapter(this@GiftsListFragment.adapter)
            layoutManager = GridLayoutManager(this@GiftsListFragment.context, getColumnCount())
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(lifecycleOwner = this@GiftsListFragment) {
                // Only reaching the bottom triggers loading; top loading and visible-range changes
                // do nothing.
                override fun onLoadMoreTop() {}
                override fun onLoadMoreBottom() {
                    presenter?.loadMore()
                }

                override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {}
            })
        }
    }

    override fun setAbTitle(title: String) {
        getSupportAb()?.title = title
    }

    override fun setAbSubTitle(subTitle: String) {
        getSupportAb()?.subtitle = subTitle
    }

    override fun submitList(list: List<GiftViewModel>) {
        adapter.submitList(list)
    }

    private fun getColumnCount(): Int {
        // For example, landscape or an undefined orientation gives 5 columns.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
    }

    private fun getSupportAb(): ActionBar? {
        val activity = lifecycleActivity
        return if (activity is AppCompatActivity) activity.supportActionBar else null
    }

    // Does nothing while presenter is null.
    fun setCategoryId(categoryId: Long) {
        presenter?.setCategoryId(categoryId)
    }

    fun setUserId(userId: Long) {
        presenter?.setUserId(userId)
    }

    // Finishes the whole host activity, not just this fragment.
    override fun closeView() {
        lifecycleActivity?.finish()
    }

    fun shown(purchaseType: PurchaseType) {
        // The purchase type is set before viewShown so the presenter has it when reacting.
        presenter?.setPurchaseType(purchaseType)
        presenter?.viewShown()
    }
}
