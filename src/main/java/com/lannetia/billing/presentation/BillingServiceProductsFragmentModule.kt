/*
 * Dagger module that generates an Android injector for BillingServiceProductsFragment, with
 * BillingServiceViewModelModule installed in that injector's subcomponent.
 */
package com.lannetia.billing.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BillingServiceProductsFragmentModule {
    @ContributesAndroidInjector(
        modules = [BillingServiceViewModelModule::class]
    )
    abstract fun getFragment(): BillingServiceProductsFragment
}
