/*
 * Shows a vertical list of gift categories and passes user actions to a presenter supplied by the
 * base class. onCreate builds the adapter with one category delegate whose callbacks forward gift
 * and title clicks to the presenter and toggle nested scrolling on the list. onViewCreated then
 * attaches that adapter, so onCreate must run first. The presenter pushes rows through submitList,
 * action bar text through setAbTitle and setAbSubTitle, and category ids through
 * onCategoryClicked, which emits them on openCategoryFlow.
 */
package drug.vokrug.gifts.presentation

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.adapter.GiftsCategoryDelegate
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import kotlin.jvm.JvmStatic

class GiftsCategoriesFragment : DaggerBaseCleanFragment<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>(), IContract.IGiftsCategoriesView {

    companion object {
        const val TAG = "GiftsCategoriesFragment"

        const val BUNDLE_USER_ID = "drug.vokrug.gifts.presentation.BUNDLE_USER_ID"
        const val BUNDLE_PURCHASE_TYPE = "drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"

        @JvmStatic
        fun createFragment(userId: Long, statSource: String, purchaseType: PurchaseType): GiftsCategoriesFragment {
            val fragment = GiftsCategoriesFragment()
            fragment.arguments = Bundle().apply {
                putLong(BUNDLE_USER_ID, userId)
                putInt(BUNDLE_PURCHASE_TYPE, purchaseType.ordinal)
                putString(BUNDLE_STAT_SOURCE, statSource)
            }
            return fragment
        }
    }

    /**
     * A publish processor does not replay, so a category id emitted before anything subscribes to
     * openCategoryFlow is lost.
     */
    private val openCategoryProcessor = PublishProcessor.create<Long>()
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    val openCategoryFlow: Flowable<Long>
        get() = openCategoryProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Decoded once here and shared with the delegate as its placeholder image.
        val placeholderImage = BitmapFactory.decodeResource(resources, R.drawable.loader_new)
        val callback = DefaultDiffUtilCallback()
        adapter = CompositeListAdapter(callback)

        // The arguments are read again on every gift click; if there are no arguments or no
        // constant has that ordinal, find yields null.
        GiftsCategoryDelegate(
                // Purchase type comes from the arguments, coins by default
                { presenter?.onGiftClicked(it, PurchaseType.values()
                        .find { purchaseType -> purchaseType.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS)
                },
                {
                    presenter?.onTitleClicked(it)
                },
                {
                    // The list is looked up through view when the callback fires, so the call does
                    // nothing while the fragment has no view.
                    view?.findViewById<RecyclerView>(R.id.list)?.isNestedScrollingEnabled = it
                },
                placeholderImage)
                .toComparableItemDelegate()
                ?.let { delegate -> adapter.add(delegate) }

        // supportAb is null unless the host is an AppCompatActivity with a support action bar, and
        // then the call is skipped.
        supportAb?.setDisplayHomeAsUpEnabled(true)

    }

    override fun submitList(list: List<GiftsCategoryViewModel>) {
        adapter.submitList(list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gifts_categories_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
    }

    override fun setAbTitle(title: String) {
        supportAb?.setTitle(title)
    }

    override fun setAbSubTitle(subTitle: String) {
        supportAb?.setSubtitle(subTitle)
    }

    override fun onCategoryClicked(categoryId: Long) {
        openCategoryProcessor.onNext(categoryId)
    }

    override fun closeView() {
        // Finishes the whole host activity, not just this fragment, and does nothing when no
        // activity is attached.
        lifecycleActivity?.finish()
    }

    private val supportAb: ActionBar?
        get() = (lifecycleActivity as? AppCompatActivity)?.supportActionBar

    fun shown(purchaseType: PurchaseType) {
        presenter?.setPurchaseType(purchaseType)
        presenter?.viewShown()
    }
}
