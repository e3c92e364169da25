/*
 * Dagger bindings that give the friends-list fragment its view models through ViewModelProvider,
 * so they outlive configuration changes.
 */
package com.lannetia.friends.presentation.friendslist

import androidx.lifecycle.ViewModelProvider
import com.lannetia.friends.presentation.FriendsListMainViewModelImpl
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class FriendsListViewModelModule {
    @Provides
    fun provideViewModel(
        fragment: FriendsListFragment,
        factory: DaggerViewModelFactory<FriendsListViewModelImpl>
    ): IFriendsListViewModel {
        return ViewModelProvider(fragment, factory).get(FriendsListViewModelImpl::class.java)
    }

    @Provides
    fun provideMainViewModel(
            fragment: FriendsListFragment,
            factory: DaggerViewModelFactory<FriendsListMainViewModelImpl>
    ): IFriendsListMainViewModel {
        // Scoped to the parent fragment, so fragments under the same parent share one instance;
        // requireParentFragment throws IllegalStateException when there is no parent.
        return ViewModelProvider(fragment.requireParentFragment(), factory).get(FriendsListMainViewModelImpl::class.java)
    }
}
