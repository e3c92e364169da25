/*
 * Registers the VIP screens with Dagger Android so each gets its own generated subcomponent; both
 * fragments install their own modules, while the activity is injected with no extra module.
 */
package drug.vokrug.activity.vip.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.activity.vip.presentation.VipActivatedFragment
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment

@Module
abstract class VipUIModule {

    @ContributesAndroidInjector(modules = [VipActivatedFragmentModule::class])
    abstract fun getActivatedFragment(): VipActivatedFragment

    @ContributesAndroidInjector(modules = [VipSubscriptionFragmentModule::class])
    abstract fun getSubscriptionFragment(): VipSubscriptionFragment

    @ContributesAndroidInjector
    abstract fun getVipSubscriptionActivity(): VipSubscriptionActivity
}
