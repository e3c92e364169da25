package drug.vokrug.uikit.pager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A fragment pager adapter that remembers the fragment instance shown at each position: after a
 * state restore that is the one the fragment manager brought back, not the one getItem built.
 */
abstract class ExtendedFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val shown = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { shown.put(position, it as Fragment) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        shown.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The fragment the pager shows at [position], or null when that page was never built. */
    fun getCorrectFragment(position: Int): Fragment? = shown.get(position)
}
