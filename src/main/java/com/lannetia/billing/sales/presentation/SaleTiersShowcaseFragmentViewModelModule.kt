/*
 * Dagger module that exposes the showcase view model to its fragment through the MVI interface.
 * The model is fetched from a ViewModelProvider scoped to that fragment with the injected factory,
 * so repeated requests return the same instance.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class SaleTiersShowcaseFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: SaleTiersShowcaseFragment,
        factory: DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>
    ): MviViewModel<ShowcaseIntent, SaleShowcaseViewState> {
        return ViewModelProvider(fragment, factory).get(SaleTiersShowcaseFragmentViewModel::class.java)
    }
}
