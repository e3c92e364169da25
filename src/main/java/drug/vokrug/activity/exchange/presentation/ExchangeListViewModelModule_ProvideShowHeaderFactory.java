/*
 * Supplies the showHeader flag for the exchange list by asking
 * ExchangeListViewModelModule.provideShowHeader about the current ExchangeListFragment. Unlike the
 * currency factories it has no null check, because the module returns a primitive boolean.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeListViewModelModule_ProvideShowHeaderFactory implements Factory<Boolean> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  public ExchangeListViewModelModule_ProvideShowHeaderFactory(ExchangeListViewModelModule module,
      Provider<ExchangeListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Boolean provideInstance(ExchangeListViewModelModule module,
      Provider<ExchangeListFragment> fragmentProvider) {
    // The primitive from the proxy is boxed into the Boolean this factory returns, so get can
    // never yield null.
    return proxyProvideShowHeader(module, fragmentProvider.get());
  }

  public static ExchangeListViewModelModule_ProvideShowHeaderFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    return new ExchangeListViewModelModule_ProvideShowHeaderFactory(module, fragmentProvider);
  }

  public static boolean proxyProvideShowHeader(ExchangeListViewModelModule instance,
      ExchangeListFragment fragment) {
    return instance.provideShowHeader(fragment);
  }
}
