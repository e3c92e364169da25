/*
 * Supplies INavigationCommandProvider by passing the StreamViewerFansListBottomSheet and a
 * DaggerViewModelFactory for CommandNavigatorViewModel to the module's
 * provideNavigationCommandProvider. Its inputs mirror those of
 * ViewerFansViewModelModule_ProvideCommandNavigatorFactory, so the navigator and the command
 * provider are both obtained from the same fragment through the same factory type. get() reaches
 * the module through provideInstance and proxyProvideNavigationCommandProvider. It resolves both
 * providers on each call and caches nothing.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

import javax.inject.Provider;

public final class ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory
    implements Factory<INavigationCommandProvider> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  /**
   * The factory is typed to the concrete CommandNavigatorViewModel, while this class hands out the
   * INavigationCommandProvider interface.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideInstance(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // Resolves the fragment before the factory, matching the module method's argument order.
    return proxyProvideNavigationCommandProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory create(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider proxyProvideNavigationCommandProvider(
      ViewerFansViewModelModule instance, StreamViewerFansListBottomSheet fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // Fails with NullPointerException and this message if the module returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideNavigationCommandProvider(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
