/*
 * Dagger module that generates an injector for the fragment, with RewardedActionViewModelModule in
 * its subcomponent.
 */
package com.lannetia.ads.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RewardedActionLoadingFragmentModule {

    @ContributesAndroidInjector(
            modules = [RewardedActionViewModelModule::class]
    )
    abstract fun contributeFragment(): RewardedActionLoadingFragment
}
