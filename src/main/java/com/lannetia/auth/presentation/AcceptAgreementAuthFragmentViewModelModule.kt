/*
 * Supplies Dagger bindings for the agreement fragment: a fragment-scoped view model created
 * through the injected factory, and the activity-scoped CommandNavigatorViewModel exposed under
 * two interfaces.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class AcceptAgreementAuthFragmentViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: AcceptAgreementAuthFragment,
        factory: DaggerViewModelFactory<AcceptAgreementViewModel>
    ): IAcceptAgreementViewModel {
        return ViewModelProviders.of(fragment, factory).get(AcceptAgreementViewModel::class.java)
    }

    /**
     * Both navigation bindings fetch the same activity-level instance, so commands sent through
     * ICommandNavigator reach whoever reads INavigationCommandProvider from that activity.
     */
    @Provides
    fun provideCommandProvider(fragment: AcceptAgreementAuthFragment) =
        ViewModelProviders.of(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java) as INavigationCommandProvider

    @Provides
    fun provideCommandNavigator(fragment: AcceptAgreementAuthFragment) =
        ViewModelProviders.of(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java) as ICommandNavigator
}
