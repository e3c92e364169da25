/*
 * Provides the dialog's view model to Dagger as the MviViewModel interface.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class SaleTiersDialogFragmentViewModelModule {
    /**
     * A ViewModelProvider bound to the fragment reuses the instance in that fragment's
     * ViewModelStore and creates it through the Dagger factory only on the first request.
     */
    @Provides
    fun provideViewModelInterface(fragment: SaleTiersDialogFragment, factory: DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>): MviViewModel<GeneralSalesIntent, SalesViewState> =
        ViewModelProvider(fragment, factory).get(SaleTiersDialogFragmentViewModel::class.java)
}
