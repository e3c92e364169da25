/*
 * Dagger module that supplies ExchangeListViewModel's dependencies from the hosting
 * ExchangeListFragment. The view model comes from a ViewModelProvider scoped to the fragment, so
 * the fragment gets the same instance across recreation. The two currencies and the header flag
 * are read from the fragment's arguments bundle, each with a fallback.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.currency.DvCurrency

import javax.inject.Named

import kotlin.reflect.full.safeCast

@Module
class ExchangeListViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: ExchangeListFragment,
        factory: DaggerViewModelFactory<ExchangeListViewModel>
    ): IExchangeListViewModel = ViewModelProvider(fragment, factory)
        .get(ExchangeListViewModel::class.java)

    /**
     * A missing argument, or a value that is not a DvCurrency, falls back to COIN_PURCHASED; the
     * destination uses the same fallback, so both can end up equal.
     */
    @Provides
    @Named("dvCurrencySource")
    fun provideDvCurrencySource(
        fragment: ExchangeListFragment
    ): DvCurrency = fragment.arguments
        ?.getSerializable("drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_SOURCE")
        ?.let { DvCurrency::class.safeCast(it) }
        ?: DvCurrency.COIN_PURCHASED

    @Provides
    @Named("dvCurrencyDestination")
    fun provideDvCurrencyDestination(
        fragment: ExchangeListFragment
    ): DvCurrency = fragment.arguments
        ?.getSerializable("drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_DESTINATION")
        ?.let { DvCurrency::class.safeCast(it) }
        ?: DvCurrency.COIN_PURCHASED

    /**
     * Bundle.getBoolean returns false for an absent key, so true applies only when the fragment
     * has no arguments bundle at all.
     */
    @Provides
    fun provideShowHeader(
        fragment: ExchangeListFragment
    ): Boolean = fragment.arguments
        ?.getBoolean("drug.vokrug.activity.billing.BUNDLE_SHOW_HEADER")
        ?: true
}
