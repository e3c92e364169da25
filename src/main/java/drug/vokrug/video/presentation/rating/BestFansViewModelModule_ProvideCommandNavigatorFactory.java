/*
 * Supplies the ICommandNavigator for the best-fans screen. It passes the BestFansRatingFragment
 * and a DaggerViewModelFactory for CommandNavigatorViewModel to
 * BestFansViewModelModule.provideCommandNavigator. get() resolves both providers, and
 * proxyProvideCommandNavigator rejects a null return. This result feeds the navigatorProvider
 * argument of BestFansViewModelImpl_Factory when the two are wired together.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class BestFansViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  /**
   * The same module instance serves every get(), so any state the module keeps is shared across
   * calls.
   */
  private final BestFansViewModelModule module;

  private final Provider<BestFansRatingFragment> fragmentProvider;

  /**
   * The factory is typed for CommandNavigatorViewModel while the result is an ICommandNavigator;
   * the module method turns one into the other.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public BestFansViewModelModule_ProvideCommandNavigatorFactory(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideInstance(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // The fragment is resolved first, then the factory, matching the parameter order of the module
    // method.
    return proxyProvideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideCommandNavigatorFactory create(
      BestFansViewModelModule module, Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // Stores the module and providers without resolving anything yet.
    return new BestFansViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(BestFansViewModelModule instance,
      BestFansRatingFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // A null return from provideCommandNavigator becomes a NullPointerException carrying this
    // message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
