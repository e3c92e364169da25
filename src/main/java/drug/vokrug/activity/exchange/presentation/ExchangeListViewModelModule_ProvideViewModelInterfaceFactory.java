/*
 * Produces the IExchangeListViewModel that ExchangeListFragment receives. It passes the fragment
 * and a DaggerViewModelFactory<ExchangeListViewModel> to
 * ExchangeListViewModelModule.provideViewModelInterface. get goes through the static
 * provideInstance, which resolves the fragment first and the factory second, and then through the
 * proxy, which rejects a null result. Both providers are queried on every get, so this class holds
 * no view model itself.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class ExchangeListViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IExchangeListViewModel> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  /**
   * The view-model factory handed to the module along with the fragment; its type ties the
   * returned interface to the ExchangeListViewModel class.
   */
  private final Provider<DaggerViewModelFactory<ExchangeListViewModel>> factoryProvider;

  public ExchangeListViewModelModule_ProvideViewModelInterfaceFactory(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeListViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IExchangeListViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeListViewModel provideInstance(ExchangeListViewModelModule module,
      Provider<ExchangeListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeListViewModel>> factoryProvider) {
    // Both providers are resolved before the module runs, so a failure in either one shows up here
    // before any view model is requested.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ExchangeListViewModelModule_ProvideViewModelInterfaceFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeListViewModel>> factoryProvider) {
    return new ExchangeListViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeListViewModel proxyProvideViewModelInterface(
      ExchangeListViewModelModule instance, ExchangeListFragment fragment,
      DaggerViewModelFactory<ExchangeListViewModel> factory) {
    // A null from provideViewModelInterface throws a NullPointerException with this message, so
    // the fragment is never injected with a null view model.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
