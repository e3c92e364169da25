/*
 * Dagger bindings for the free-payment fragment. The view model is stored per fragment and built
 * by the Dagger factory. Both navigation bindings resolve the same activity-scoped
 * CommandNavigatorViewModel, so navigator and command provider are one instance per activity.
 */
package com.lannetia.billing.free.presentation

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class FreePaymentViewModelModule {

    @Provides
    fun provideViewModel(
            freePaymentBillingFragment: FreePaymentBillingFragment,
            factory: DaggerViewModelFactory<FreePaymentViewModelImpl>
    ): IFreePaymentViewModel {
        // ViewModelProviders returns the stored instance for this fragment when one exists, so the
        // factory only creates a new one when none is stored.
        return ViewModelProviders.of(freePaymentBillingFragment, factory)[FreePaymentViewModelImpl::class.java]
    }

    @Provides
    fun provideCommandProvider(fragment: FreePaymentBillingFragment): INavigationCommandProvider
            = ViewModelProviders.of(fragment.requireActivity())[CommandNavigatorViewModel::class.java]

    @Provides
    fun provideCommandNavigator(fragment: FreePaymentBillingFragment): ICommandNavigator
            = ViewModelProviders.of(fragment.requireActivity())[CommandNavigatorViewModel::class.java]
}
