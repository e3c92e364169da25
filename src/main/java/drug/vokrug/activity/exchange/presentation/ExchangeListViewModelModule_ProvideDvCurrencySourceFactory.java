/*
 * Supplies the source DvCurrency for the exchange list by asking
 * ExchangeListViewModelModule.provideDvCurrencySource about the current ExchangeListFragment. The
 * steps mirror the destination factory: get calls provideInstance, which resolves the fragment and
 * then the null-checking proxy.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.currency.DvCurrency;

import javax.inject.Provider;

public final class ExchangeListViewModelModule_ProvideDvCurrencySourceFactory implements Factory<DvCurrency> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  public ExchangeListViewModelModule_ProvideDvCurrencySourceFactory(ExchangeListViewModelModule module,
      Provider<ExchangeListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DvCurrency get() {
    return provideInstance(module, fragmentProvider);
  }

  public static DvCurrency provideInstance(ExchangeListViewModelModule module,
      Provider<ExchangeListFragment> fragmentProvider) {
    // The fragment provider is queried on each get, so each request reads the currency from the
    // fragment injected at that time.
    return proxyProvideDvCurrencySource(module, fragmentProvider.get());
  }

  public static ExchangeListViewModelModule_ProvideDvCurrencySourceFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    return new ExchangeListViewModelModule_ProvideDvCurrencySourceFactory(module, fragmentProvider);
  }

  public static DvCurrency proxyProvideDvCurrencySource(ExchangeListViewModelModule instance,
      ExchangeListFragment fragment) {
    // A null source currency fails here with a NullPointerException rather than being passed into
    // the view model.
    return Preconditions.checkNotNull(instance.provideDvCurrencySource(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
