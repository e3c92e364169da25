/*
 * Supplies an ICommandNavigator for the fans rating screen by calling
 * FansRatingViewModelModule.provideCommandNavigator with the FansRatingFragment and a
 * DaggerViewModelFactory for CommandNavigatorViewModel. The factory keeps the module and two
 * providers. On each get() it resolves both providers and passes the results to the module, and a
 * null result is turned into a NullPointerException.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.presentation.rating.FansRatingFragment;

import javax.inject.Provider;

public final class FansRatingViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  /**
   * The module is held as a plain instance fixed at construction, and its method is called on
   * every get().
   */
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public FansRatingViewModelModule_ProvideCommandNavigatorFactory(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideInstance(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // The fragment is requested before the view model factory, following Java's left-to-right
    // argument order. If the fragment provider throws, the factory provider is not asked.
    return proxyProvideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideCommandNavigatorFactory create(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(
      FansRatingViewModelModule instance,
      FansRatingFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
