/*
 * Provides the fragment's IExchangeMainViewModel by fetching ExchangeMainViewModel from a
 * ViewModelProvider scoped to that fragment. The Dagger factory creates the instance once, and
 * later requests from the same fragment reuse it.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ExchangeMainViewModelModule {
    @Provides
    fun provideViewModelInterface(fragment: ExchangeMainFragment, factory: DaggerViewModelFactory<ExchangeMainViewModel>): IExchangeMainViewModel {
        return ViewModelProviders.of(fragment, factory).get(ExchangeMainViewModel::class.java)
    }
}
