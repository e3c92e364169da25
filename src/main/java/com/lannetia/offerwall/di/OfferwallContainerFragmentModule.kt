/*
 * Dagger bindings for the offerwall container fragment. Both the navigator and the command
 * provider come from one CommandNavigatorViewModel scoped to the host activity.
 */
package com.lannetia.offerwall.di

import androidx.lifecycle.ViewModelProvider

import com.lannetia.offerwall.presentation.OfferwallContainerFragment

import dagger.Module
import dagger.Provides

import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class OfferwallContainerFragmentModule {

    @Provides
    fun provideCommandNavigator(fragment: OfferwallContainerFragment): ICommandNavigator =
        ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)

    @Provides
    fun provideCommandsProvider(fragment: OfferwallContainerFragment): INavigationCommandProvider =
        ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)

}
