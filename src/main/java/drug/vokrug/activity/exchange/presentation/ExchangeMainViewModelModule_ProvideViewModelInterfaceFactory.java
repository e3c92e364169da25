/*
 * Produces the IExchangeMainViewModel that ExchangeMainFragment receives. It passes the fragment
 * and a DaggerViewModelFactory<ExchangeMainViewModel> to
 * ExchangeMainViewModelModule.provideViewModelInterface. get goes through the static
 * provideInstance, which resolves the fragment first and the factory second, and then through the
 * proxy, which rejects a null result. Both providers are queried on every get, so this class holds
 * no view model itself.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IExchangeMainViewModel> {
  private final ExchangeMainViewModelModule module;

  private final Provider<ExchangeMainFragment> fragmentProvider;

  /**
   * The view-model factory handed to the module along with the fragment; its type ties the
   * returned interface to the ExchangeMainViewModel class.
   */
  private final Provider<DaggerViewModelFactory<ExchangeMainViewModel>> factoryProvider;

  public ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory(
      ExchangeMainViewModelModule module, Provider<ExchangeMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeMainViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IExchangeMainViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeMainViewModel provideInstance(ExchangeMainViewModelModule module,
      Provider<ExchangeMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeMainViewModel>> factoryProvider) {
    // Both providers are resolved before the module runs, so a failure in either one shows up here
    // before any view model is requested.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory create(
      ExchangeMainViewModelModule module, Provider<ExchangeMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeMainViewModel>> factoryProvider) {
    return new ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeMainViewModel proxyProvideViewModelInterface(
      ExchangeMainViewModelModule instance, ExchangeMainFragment fragment,
      DaggerViewModelFactory<ExchangeMainViewModel> factory) {
    // A null from provideViewModelInterface throws a NullPointerException with this message, so
    // the fragment is never injected with a null view model.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
