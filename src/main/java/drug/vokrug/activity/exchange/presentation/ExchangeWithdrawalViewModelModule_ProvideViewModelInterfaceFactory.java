/*
 * Resolves IExchangeWithdrawalViewModel by calling the module's provideViewModelInterface with the
 * fragment and a view-model factory taken from providers. get forwards to provideInstance, which
 * pulls both values and passes them to proxyProvideViewModelInterface. That method can also be
 * called directly when the values are already at hand. The module object is held rather than
 * provided, so every call goes to the same module instance.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IExchangeWithdrawalViewModel> {
  private final ExchangeWithdrawalViewModelModule module;

  private final Provider<ExchangeWithdrawalFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<ExchangeWithdrawalViewModel>> factoryProvider;

  public ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory(ExchangeWithdrawalViewModelModule module, Provider<ExchangeWithdrawalFragment> fragmentProvider, Provider<DaggerViewModelFactory<ExchangeWithdrawalViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IExchangeWithdrawalViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeWithdrawalViewModel provideInstance(ExchangeWithdrawalViewModelModule module, Provider<ExchangeWithdrawalFragment> fragmentProvider, Provider<DaggerViewModelFactory<ExchangeWithdrawalViewModel>> factoryProvider) {
    // Both providers are queried on each get, so the scope of the fragment and factory bindings
    // decides whether objects are reused.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory create(ExchangeWithdrawalViewModelModule module, Provider<ExchangeWithdrawalFragment> fragmentProvider, Provider<DaggerViewModelFactory<ExchangeWithdrawalViewModel>> factoryProvider) {
    return new ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeWithdrawalViewModel proxyProvideViewModelInterface(ExchangeWithdrawalViewModelModule instance, ExchangeWithdrawalFragment fragment, DaggerViewModelFactory<ExchangeWithdrawalViewModel> factory) {
    // A null from the module method becomes a NullPointerException with this message, so null
    // never reaches an injected field.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
