/*
 * Makes Dagger build an injector for ExchangeWithdrawalFragment that also installs its view-model
 * bindings.
 */
package drug.vokrug.activity.exchange.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExchangeWithdrawalFragmentModule {

    @ContributesAndroidInjector(modules = [(ExchangeWithdrawalViewModelModule::class)])
    abstract fun getFragment(): ExchangeWithdrawalFragment
}
