/*
 * Shows the paid rating as a tabbed pager with one page per period, in the order of TYPES, each
 * page built by PaidRatingFragment.create. onViewCreated rebuilds the localized titles and the
 * page fragments, then hands both to the adapter that feeds the pager and tabs. Page changes
 * report a statistics key, and tapping the tab that is already selected scrolls that page back to
 * its start. onStart sets the action bar subtitle to the current user's region name. The adapter
 * is held only between onViewCreated and onDestroyView.
 */
package drug.vokrug.activity.rating

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentWallPagerBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IScrollable
import drug.vokrug.widget.SimpleFragmentPagerAdapter
import java.util.Locale

class PaidRatingPagerFragment : Fragment(R.layout.fragment_wall_pager), IScrollable {

    companion object {

        @JvmField
        val STAT_KEYS = hashMapOf(
                PaidRatingListCommand.TYPE_DAY to "day",
                PaidRatingListCommand.TYPE_WEEK to "week",
                PaidRatingListCommand.TYPE_MONTH to "month"
        )
        private val TITLES = hashMapOf(
                PaidRatingListCommand.TYPE_DAY to "paid_rating_day_title",
                PaidRatingListCommand.TYPE_WEEK to "paid_rating_week_title",
                PaidRatingListCommand.TYPE_MONTH to "paid_rating_month_title"
        )
        /**
         * Pager position i is TYPES[i] both when the pages are built and in onPageSelected, e.g.
         * position 1 gives TYPE_WEEK and the key "week".
         */
        val TYPES = listOf(PaidRatingListCommand.TYPE_DAY, PaidRatingListCommand.TYPE_WEEK, PaidRatingListCommand.TYPE_MONTH)
        private const val OPEN_POSITION = 0
    }

    private val binding by viewBinding(FragmentWallPagerBinding::bind)

    private var adapter: SimpleFragmentPagerAdapter? = null

    /**
     * Both lists are cleared and refilled on each onViewCreated, so a recreated view does not
     * append a second set of pages.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titles.clear()
        fragments.clear()
        for (type in TYPES) {
            titles.add(L10n.localize(TITLES[type]).capitalize(Locale.getDefault()))
            fragments.add(PaidRatingFragment.create(type))
        }
        binding.run {
            adapter = SimpleFragmentPagerAdapter(activity as Context, childFragmentManager, fragments, titles, wallPager.id)
            wallPager.adapter = adapter
            tabs.setupWithViewPager(wallPager)
            val tabCount = tabs.tabCount
            for (i in 0..tabCount) {
                val tab = tabs.getTabAt(i)
                // A tap on the tab that is already selected scrolls its page to the start instead
                // of switching pages.
                tab?.view?.setOnClickListener { if (tab.isSelected) scrollToBegin() }
            }

            // Only on a fresh start is the first page forced; after a restore the pager keeps the
            // page it restored.
            if (savedInstanceState == null) {
                wallPager.setCurrentItem(OPEN_POSITION, false)
            }
            // With three pages and a limit of 2, every page stays alive whichever one is shown.
            wallPager.offscreenPageLimit = 2
            wallPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    UnifyStatistics.clientScreenPaidRating(STAT_KEYS[TYPES[position]])
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a current user, the subtitle is left as it was.
        val userInfo = Components.getCurrentUser() ?: return
        val subtitle = userInfo.getRegionName2(true)

        val activity = activity as AppCompatActivity
        activity.supportActionBar?.subtitle = subtitle
    }

    /**
     * When adapter is null the safe call skips the argument, so after onDestroyView this does
     * nothing; a page that is not IScrollable is also ignored.
     */
    override fun scrollToBegin() {
        (adapter?.getCorrectFragment(binding.wallPager.currentItem) as? IScrollable)?.scrollToBegin()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }
}
