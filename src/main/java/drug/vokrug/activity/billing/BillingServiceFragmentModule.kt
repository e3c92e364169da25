/*
 * Dagger module in which each @ContributesAndroidInjector method makes Dagger generate a
 * subcomponent, so the five billing fragments listed here can get their @Inject fields through
 * Android injection.
 */
package drug.vokrug.activity.billing

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.billing.presentation.QiwiWebPaymentFragment
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment

@Module
abstract class BillingServiceFragmentModule {

    @ContributesAndroidInjector
    abstract fun billingFragment(): BillingFragment

    @ContributesAndroidInjector
    abstract fun fragment(): BillingServiceFragment

    @ContributesAndroidInjector
    abstract fun yooKassaWebPaymentFragment(): YooKassaWebPaymentFragment

    @ContributesAndroidInjector
    abstract fun qiwiWebPaymentFragment(): QiwiWebPaymentFragment

    /**
     * This injector fills the navigator field of SmsGooglePlayBillingFragment.
     */
    @ContributesAndroidInjector
    abstract fun smsGoogleBillingFragment(): SmsGooglePlayBillingFragment
}
