/*
 * Supplies a view pager with one stream list page per category, in the order of the given list,
 * and titles each tab with localized text picked by category. Only the page on screen is resumed;
 * the others stay started.
 */
package drug.vokrug.video.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import drug.vokrug.L10n
import drug.vokrug.capitalize
import drug.vokrug.video.presentation.streamslist.StreamsListFragment
import drug.vokrug.videostreams.StreamListType

class StreamCategoriesFragmentsAdapter(
        val fragmentManager: FragmentManager,
        private val streamCategories: List<StreamListType>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = streamCategories.size

    override fun getItem(position: Int): Fragment {
        return StreamsListFragment.create(streamCategories[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The when covers every StreamListType value, so a new value will not compile here until
        // it gets a string key.
        val categoryResIdName = when (streamCategories[position]) {
            StreamListType.TOP -> "stream_list_top"
            StreamListType.REGION -> "stream_list_region"
            StreamListType.SUBSCRIPTIONS -> "stream_list_subscriptions"
        }
        return L10n.localize(categoryResIdName).capitalize()
    }
}
