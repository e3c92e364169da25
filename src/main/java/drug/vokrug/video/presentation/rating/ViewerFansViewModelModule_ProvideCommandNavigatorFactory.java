/*
 * Supplies ICommandNavigator by handing the StreamViewerFansListBottomSheet and a
 * DaggerViewModelFactory for CommandNavigatorViewModel to the module's provideCommandNavigator.
 * get() runs provideInstance, which fetches the fragment and the factory afresh on every call.
 * proxyProvideCommandNavigator then calls the module and rejects null. The
 * navigation-command-provider factory takes the same fragment and factory types, so both bindings
 * draw on one kind of view-model factory.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

import javax.inject.Provider;

public final class ViewerFansViewModelModule_ProvideCommandNavigatorFactory
    implements Factory<ICommandNavigator> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  /**
   * The factory is typed to the concrete CommandNavigatorViewModel, even though this class yields
   * the ICommandNavigator interface.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public ViewerFansViewModelModule_ProvideCommandNavigatorFactory(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideInstance(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // The fragment comes first, then the factory, matching provideCommandNavigator's parameter
    // order.
    return proxyProvideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideCommandNavigatorFactory create(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new ViewerFansViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(ViewerFansViewModelModule instance,
      StreamViewerFansListBottomSheet fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // A null result throws NullPointerException with this message when injection takes place.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
