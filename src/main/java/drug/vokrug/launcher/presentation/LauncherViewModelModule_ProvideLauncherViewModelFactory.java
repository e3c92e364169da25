/*
 * Supplies ILauncherViewModel by calling LauncherViewModelModule.provideLauncherViewModel with a
 * LauncherFragment and a DaggerViewModelFactory for LauncherViewModelImpl. The module is held
 * directly, while the fragment and factory come from providers. get() resolves both providers on
 * every call and passes them through proxyProvideLauncherViewModel, which rejects a null result.
 */
package drug.vokrug.launcher.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class LauncherViewModelModule_ProvideLauncherViewModelFactory implements Factory<ILauncherViewModel> {
  /**
   * Kept as an instance rather than a provider, because provideLauncherViewModel is an instance
   * method called on it.
   */
  private final LauncherViewModelModule module;

  private final Provider<LauncherFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<LauncherViewModelImpl>> factoryProvider;

  public LauncherViewModelModule_ProvideLauncherViewModelFactory(LauncherViewModelModule module,
      Provider<LauncherFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<LauncherViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ILauncherViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ILauncherViewModel provideInstance(LauncherViewModelModule module,
      Provider<LauncherFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<LauncherViewModelImpl>> factoryProvider) {
    return proxyProvideLauncherViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static LauncherViewModelModule_ProvideLauncherViewModelFactory create(
      LauncherViewModelModule module, Provider<LauncherFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<LauncherViewModelImpl>> factoryProvider) {
    return new LauncherViewModelModule_ProvideLauncherViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ILauncherViewModel proxyProvideLauncherViewModel(LauncherViewModelModule instance,
      LauncherFragment fragment, DaggerViewModelFactory<LauncherViewModelImpl> factory) {
    // If the module returns a null view model, this throws NullPointerException with this message
    // instead of letting the null reach the fragment.
    return Preconditions.checkNotNull(instance.provideLauncherViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
