/*
 * Dagger module that provides IFriendsListMainViewModel to FriendsListMainFragment by asking a
 * ViewModelProvider scoped to that fragment for the implementation built by the injected factory.
 */
package com.lannetia.friends.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class FriendsListMainViewModelModule {

    @Provides
    fun provideViewModel(fragment: FriendsListMainFragment, factory: DaggerViewModelFactory<FriendsListMainViewModelImpl>): IFriendsListMainViewModel {
        return ViewModelProvider(fragment, factory).get(FriendsListMainViewModelImpl::class.java)
    }
}
