/*
 * Makes Dagger generate an injector for the showcase fragment, using the view model module.
 */
package com.lannetia.billing.sales.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class SaleTiersShowcaseFragmentModule {
  @ContributesAndroidInjector(modules = [SaleTiersShowcaseFragmentViewModelModule::class])
  abstract fun getFragment(): SaleTiersShowcaseFragment
}
