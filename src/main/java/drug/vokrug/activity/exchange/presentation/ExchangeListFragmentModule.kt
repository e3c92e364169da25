/*
 * Lets Dagger generate an injector for ExchangeListFragment, with bindings from
 * ExchangeListViewModelModule.
 */
package drug.vokrug.activity.exchange.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExchangeListFragmentModule {

    @ContributesAndroidInjector(modules = [ExchangeListViewModelModule::class])
    abstract fun getFragment(): ExchangeListFragment

}
