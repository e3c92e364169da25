/*
 * Supplies the friend-requests screen with two view models through Dagger: its own, owned by the
 * fragment, and the main friends-list model, owned by the parent fragment.
 */
package com.lannetia.friends.presentation.requestslist

import androidx.lifecycle.ViewModelProvider
import com.lannetia.friends.presentation.FriendsListMainViewModelImpl
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class FriendRequestsListViewModelModule {

    @Provides
    fun provideViewModel(fragment: FriendRequestsListFragment,
                         factory: DaggerViewModelFactory<FriendRequestsListViewModelImpl>): IFriendRequestsListViewModel =
        ViewModelProvider(fragment, factory).get(FriendRequestsListViewModelImpl::class.java)

    /**
     * Uses the parent fragment as owner so sibling child screens share one main view model;
     * requireParentFragment throws if the fragment has no parent.
     */
    @Provides
    fun provideMainViewModel(fragment: FriendRequestsListFragment,
                         factory: DaggerViewModelFactory<FriendsListMainViewModelImpl>): IFriendsListMainViewModel =
        ViewModelProvider(fragment.requireParentFragment(), factory).get(FriendsListMainViewModelImpl::class.java)
}
