/*
 * Supplies the drawer header's MVI view model by handing the fragment and a DaggerViewModelFactory
 * to DrawerHeaderViewModelModule.provideViewModelInterface. get() goes through provideInstance,
 * which resolves both providers, and then through proxyProvideViewModelInterface, which rejects a
 * null result. Nothing is cached here, so every get() calls the module method again.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> {
  private final DrawerHeaderViewModelModule module;

  private final Provider<DrawerHeaderFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider;

  public DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(
      DrawerHeaderViewModelModule module, Provider<DrawerHeaderFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> provideInstance(
      DrawerHeaderViewModelModule module, Provider<DrawerHeaderFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider) {
    // The fragment provider is resolved before the factory provider, and both are resolved on
    // every call.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory create(
      DrawerHeaderViewModelModule module, Provider<DrawerHeaderFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<DrawerHeaderViewModel>> factoryProvider) {
    return new DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> proxyProvideViewModelInterface(
      DrawerHeaderViewModelModule instance, DrawerHeaderFragment fragment,
      DaggerViewModelFactory<DrawerHeaderViewModel> factory) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so callers of this method never receive null.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
