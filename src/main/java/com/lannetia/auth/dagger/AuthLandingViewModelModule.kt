/*
 * Dagger module that supplies the landing auth fragment's view model and navigation objects from
 * the host activity's ViewModelStore. That store outlives the fragment, so each instance is shared
 * with anything else in the same activity that asks for these classes. The command provider and
 * the command navigator both resolve to one CommandNavigatorViewModel, so commands sent through
 * one reach the other.
 */
package com.lannetia.auth.dagger

import androidx.lifecycle.ViewModelProvider
import com.lannetia.auth.presentation.AuthLandingViewModelImpl
import com.lannetia.auth.presentation.IAuthLandingViewModel
import com.lannetia.auth.presentation.LandingAuthFragment
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class AuthLandingViewModelModule {

    @Provides
    fun provideAuthLandingViewModel(
        fragment: LandingAuthFragment,
        factory: DaggerViewModelFactory<AuthLandingViewModelImpl>
    ): IAuthLandingViewModel {
        // requireActivity throws if the fragment is not attached, so this and the providers below
        // may only run after attachment.
        return ViewModelProvider(fragment.requireActivity(), factory)[AuthLandingViewModelImpl::class.java]
    }

    @Provides
    fun provideCommandProvider(fragment: LandingAuthFragment): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity())[CommandNavigatorViewModel::class.java]
    }

    @Provides
    fun provideCommandNavigator(fragment: LandingAuthFragment): ICommandNavigator {
        return ViewModelProvider(fragment.requireActivity())[CommandNavigatorViewModel::class.java]
    }
}
