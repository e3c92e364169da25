/*
 * Pager adapter that builds one BroadcastListFragment for each place code in broadcastList.
 */
package drug.vokrug.broadcast.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import drug.vokrug.broadcast.presentation.BroadcastListFragment

class BroadcastMainAdapter(
    val fragmentManager: FragmentManager,
    var broadcastList: List<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = BroadcastListFragment.create(broadcastList.takeIf { it.isNotEmpty() }?.get(position) ?: "")

    override fun getCount(): Int = broadcastList.size

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so swapping
     * broadcastList and notifying refreshes all fragments.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
