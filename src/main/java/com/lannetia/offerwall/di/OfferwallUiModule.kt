/*
 * Registers one generated Android injector subcomponent per offerwall fragment. Each subcomponent
 * installs only the module listed with it, so its repository and activity bindings stay local to
 * that fragment.
 */
package com.lannetia.offerwall.di

import com.lannetia.offerwall.presentation.OfferwallContainerFragment
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OfferwallUiModule {

    @ContributesAndroidInjector(modules = [OfferwallFragmentModule::class])
    abstract fun contributeFragment(): IronSourceOfferwallFragment

    @ContributesAndroidInjector(modules = [OfferwallContainerFragmentModule::class])
    abstract fun contributeContainerFragment(): OfferwallContainerFragment

    @ContributesAndroidInjector(modules = [CasinoQuestsFragmentModule::class])
    abstract fun contributeQuestsFragment(): CasinoQuestsFragment

}
