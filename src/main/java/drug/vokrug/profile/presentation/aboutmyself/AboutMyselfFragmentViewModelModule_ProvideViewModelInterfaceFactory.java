/*
 * Provides the MVI view model interface for AboutMyselfFragment by delegating to a method on an
 * AboutMyselfFragmentViewModelModule instance. get() passes the module and providers to the static
 * provideInstance, which resolves the fragment and the typed view model factory and calls
 * proxyProvideViewModelInterface. That method invokes the module and rejects a null result.
 * Callers see only MviViewModel with AboutMyself intents and view state, not the concrete
 * AboutMyselfFragmentViewModel.
 */
package drug.vokrug.profile.presentation.aboutmyself;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<AboutMyselfIntent, AboutMyselfViewState>> {
  /**
   * Held as an instance rather than a provider, because provideViewModelInterface is an instance
   * method on the module.
   */
  private final AboutMyselfFragmentViewModelModule module;

  private final Provider<AboutMyselfFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<AboutMyselfFragmentViewModel>> factoryProvider;

  public AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      AboutMyselfFragmentViewModelModule module, Provider<AboutMyselfFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AboutMyselfFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<AboutMyselfIntent, AboutMyselfViewState> get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<AboutMyselfIntent, AboutMyselfViewState> provideInstance(
      AboutMyselfFragmentViewModelModule module, Provider<AboutMyselfFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AboutMyselfFragmentViewModel>> factoryProvider) {
    // The fragment and the factory are fetched from their providers on each call, while the same
    // module instance is reused.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      AboutMyselfFragmentViewModelModule module, Provider<AboutMyselfFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AboutMyselfFragmentViewModel>> factoryProvider) {
    return new AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<AboutMyselfIntent, AboutMyselfViewState> proxyProvideViewModelInterface(
      AboutMyselfFragmentViewModelModule instance, AboutMyselfFragment fragment,
      DaggerViewModelFactory<AboutMyselfFragmentViewModel> factory) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message, since the provides method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
