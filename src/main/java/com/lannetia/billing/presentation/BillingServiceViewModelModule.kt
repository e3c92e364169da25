/*
 * Provides the fragment's view model to Dagger through the Android ViewModelProvider, exposing it
 * only as an MviViewModel.
 */
package com.lannetia.billing.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class BillingServiceViewModelModule {
    @Provides
    fun provideViewModel(
        fragment: BillingServiceProductsFragment,
        factory: DaggerViewModelFactory<BillingServiceViewModel>
    ): MviViewModel<BillingServiceIntent, BillingServiceViewState> {
        // With the fragment as owner, an existing BillingServiceViewModel is reused, for example
        // after a configuration change. Otherwise the Dagger factory creates one.
        return ViewModelProvider(fragment, factory)[BillingServiceViewModel::class.java]
    }
}
