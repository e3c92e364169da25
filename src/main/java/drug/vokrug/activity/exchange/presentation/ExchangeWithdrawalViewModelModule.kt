/*
 * Provides the withdrawal view-model interface from a ViewModel scoped to the fragment.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ExchangeWithdrawalViewModelModule {
    @Provides
    fun provideViewModelInterface(fragment: ExchangeWithdrawalFragment, factory: DaggerViewModelFactory<ExchangeWithdrawalViewModel>): IExchangeWithdrawalViewModel {
        // ViewModelProviders.of(fragment) returns the same instance while the fragment's
        // ViewModelStore lives, so the state stream survives configuration changes.
        return ViewModelProviders.of(fragment, factory).get(ExchangeWithdrawalViewModel::class.java)
    }
}
