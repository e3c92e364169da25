/*
 * Registers three fragments with Dagger's Android injection, so each gets a generated subcomponent
 * built with its own view-model module, and receives its dependencies from it when injected.
 */
package com.lannetia.friends.di

import com.lannetia.friends.presentation.FriendsListMainFragment
import com.lannetia.friends.presentation.FriendsListMainViewModelModule
import com.lannetia.friends.presentation.friendslist.FriendsListFragment
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule
import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment
import com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FriendsFragmentModule {

    /**
     * Each listed module is installed only in that fragment's subcomponent, so its bindings are
     * not visible to the other two fragments.
     */
    @ContributesAndroidInjector(modules = [FriendsListViewModelModule::class])
    abstract fun contributeFriendsListFragment(): FriendsListFragment

    @ContributesAndroidInjector(modules = [FriendsListMainViewModelModule::class])
    abstract fun contributeFriendsListMainFragment(): FriendsListMainFragment

    @ContributesAndroidInjector(modules = [FriendRequestsListViewModelModule::class])
    abstract fun contributeFriendRequestsListFragment(): FriendRequestsListFragment
}
