/*
 * Registers Dagger Android injection for the sale tiers dialog and installs its view model module
 * in the generated subcomponent.
 */
package com.lannetia.billing.sales.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SaleTiersDialogFragmentModule {

    @ContributesAndroidInjector(modules = [ SaleTiersDialogFragmentViewModelModule::class ])
    abstract fun getFragment(): SaleTiersDialogFragment

}
