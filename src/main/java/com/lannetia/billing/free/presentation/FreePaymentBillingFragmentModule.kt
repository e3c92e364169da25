/*
 * Makes Dagger generate an injector for FreePaymentBillingFragment, with
 * FreePaymentViewModelModule installed into it.
 */
package com.lannetia.billing.free.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FreePaymentBillingFragmentModule {
    @ContributesAndroidInjector(modules = [FreePaymentViewModelModule::class])
    abstract fun contributeFragment(): FreePaymentBillingFragment
}
