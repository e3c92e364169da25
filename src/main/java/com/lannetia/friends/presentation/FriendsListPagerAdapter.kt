/*
 * Supplies the two ViewPager2 pages: position 0 is the friends list and any other position is the
 * incoming requests list.
 */
package com.lannetia.friends.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lannetia.friends.presentation.friendslist.FriendsListFragment
import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment

class FriendsListPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must stay in step with createFragment; with a count of 2, only positions 0 and 1 are
     * requested, so else means position 1.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        when(position) {
            0 -> FriendsListFragment.create()
            else -> FriendRequestsListFragment.create()
        }
}
