/*
 * Hosts a two-step gift picker inside its own child fragment manager. On first creation it pushes
 * the categories screen onto the child back stack. While started, it listens to that screen's
 * category stream and pushes a list screen for the chosen category, reusing one if it already
 * exists. Each back-stack change calls setupAb, which tells the top screen it is shown and passes
 * the purchase type decoded from the arguments. User id and source come from the arguments in
 * onViewCreated, before onStart uses them.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import drug.vokrug.storeToComposite
import drug.vokrug.billing.PurchaseType
import drug.vokrug.gifts.R
import io.reactivex.disposables.CompositeDisposable

class GiftsContainerFragment : Fragment() {

    companion object {
        const val TAG = "GiftsContainerFragment"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"
        const val BUNDLE_USER_ID = "drug.vokrug.gifts.presentation.BUNDLE_USER_ID"
        const val BUNDLE_PURCHASE_TYPE = "drug.vokrug.gifts.presentation.BUNDLE_PURCHASE_TYPE"

        @JvmStatic
        fun create(userId: Long, source: String, purchaseType: PurchaseType) = GiftsContainerFragment().apply {
            val args = Bundle()
            args.putLong(BUNDLE_USER_ID, userId)
            // Stored as an ordinal; readers match it back against PurchaseType.values() and fall
            // back to FOR_COINS when nothing matches.
            args.putInt(BUNDLE_PURCHASE_TYPE, purchaseType.ordinal)
            args.putString(BUNDLE_STAT_SOURCE, source)
            arguments = args
        }
    }

    /**
     * Holds only the category-stream subscription, so clearing it in onStop stops the
     * transaction-committing callback from running after the fragment stops.
     */
    private val onStartSubscription = CompositeDisposable()
    private var userId: Long = 0
    private var source: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifts_container_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after each push or pop, so popping from the list back to categories calls shown on
        // the categories fragment.
        childFragmentManager.addOnBackStackChangedListener {
            setupAb()
        }
        val args = arguments
        userId = args?.getLong(BUNDLE_USER_ID, 0) ?: 0
        source = args?.getString(BUNDLE_STAT_SOURCE, "") ?: ""

        // After recreation the child manager restores its own back stack, so adding the categories
        // screen again would duplicate it.
        if (savedInstanceState == null) {
            // A missing key reads as 0 and so matches ordinal 0; with null arguments nothing
            // matches and FOR_COINS is used.
            val type = PurchaseType.values().firstOrNull { it.ordinal == args?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS
            childFragmentManager
                .beginTransaction()
                .replace(R.id.content, GiftsCategoriesFragment.createFragment(userId, source, type), "GiftsCategoriesFragment")
                .addToBackStack("GiftsCategoriesFragment")
                .commit()
        }

        // commit() is asynchronous, so on first creation the stack may still be empty here and the
        // back-stack listener does the notification instead.
        setupAb()
    }

    override fun onStart() {
        super.onStart()
        // If no categories fragment is found, no subscription is made and category picks go
        // unhandled.
        getCategoryFragment()?.openCategoryFlow?.subscribe {
            // An existing list fragment is reused and only gets the new category through
            // setCategoryId; a new one also carries the category in its arguments.
            val list = getGiftsListFragment() ?: GiftsListFragment.create(it, userId, source, PurchaseType.values().firstOrNull { it.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS)
            list.setCategoryId(it)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.content, list, GiftsListFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(GiftsListFragment.TAG)
                .commit()
        }?.storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        onStartSubscription.clear()
    }

    private fun setupAb() {
        val backStackEntries = childFragmentManager.backStackEntryCount

        // With an empty back stack there is no top screen to notify.
        if (backStackEntries > 0) {
            val type = PurchaseType.values().firstOrNull { it.ordinal == arguments?.getInt(BUNDLE_PURCHASE_TYPE) } ?: PurchaseType.FOR_COINS
            // Names match those given to addToBackStack; any other name is ignored.
            when (childFragmentManager.getBackStackEntryAt(backStackEntries - 1).name) {
                "GiftsCategoriesFragment" -> {
                    getCategoryFragment()?.shown(type)
                }
                GiftsListFragment.TAG -> {
                    getGiftsListFragment()?.shown(type)
                }
            }
        }
    }

    private fun getCategoryFragment(): GiftsCategoriesFragment? {
        return (childFragmentManager.findFragmentByTag("GiftsCategoriesFragment") as? GiftsCategoriesFragment)
    }

    private fun getGiftsListFragment(): GiftsListFragment? {
        return childFragmentManager.findFragmentByTag(GiftsListFragment.TAG) as? GiftsListFragment
    }
}
