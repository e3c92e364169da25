/*
 * Pages one FansRatingFragment per period, in the list's order, and passes the same streamId and
 * isForStreamer to every page. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible
 * page. Tab titles are localized period names.
 */
package drug.vokrug.video.presentation.rating

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import drug.vokrug.L10n
import drug.vokrug.videostreams.FansPeriodType

@Suppress("DEPRECATION")
class FansFragmentPageAdapter(fragmentManager: FragmentManager,
                              private val fansForPeriods: List<FansPeriodType>, private val streamId: Long, private val isForStreamer: Boolean) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = FansRatingFragment.create(streamId, fansForPeriods[position], isForStreamer)

    override fun getCount(): Int = fansForPeriods.size

    /**
     * The when has no else, so adding a FansPeriodType value requires a new title branch here.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (fansForPeriods[position]) {
            FansPeriodType.DAY -> L10n.localize("paid_rating_day_title")
            FansPeriodType.MONTH -> L10n.localize("paid_rating_month_title")
            FansPeriodType.NOW -> L10n.localize("now")
        }
    }
}
