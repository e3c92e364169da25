/*
 * Supplies the destination DvCurrency for the exchange list by taking the ExchangeListFragment
 * from its provider and asking ExchangeListViewModelModule.provideDvCurrencyDestination for the
 * value. get delegates to the static provideInstance, which resolves the fragment and calls the
 * proxy. The proxy rejects a null result.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.currency.DvCurrency;

import javax.inject.Provider;

public final class ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory implements Factory<DvCurrency> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  public ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DvCurrency get() {
    return provideInstance(module, fragmentProvider);
  }

  public static DvCurrency provideInstance(ExchangeListViewModelModule module,
      Provider<ExchangeListFragment> fragmentProvider) {
    // The fragment is resolved at call time, not when the factory is built, so the currency is
    // read from the fragment being injected now.
    return proxyProvideDvCurrencyDestination(module, fragmentProvider.get());
  }

  public static ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    return new ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory(module, fragmentProvider);
  }

  public static DvCurrency proxyProvideDvCurrencyDestination(ExchangeListViewModelModule instance,
      ExchangeListFragment fragment) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // ExchangeListViewModel as a missing currency.
    return Preconditions.checkNotNull(instance.provideDvCurrencyDestination(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
