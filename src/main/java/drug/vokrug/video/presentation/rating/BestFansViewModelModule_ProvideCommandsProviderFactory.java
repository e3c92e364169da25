/*
 * Supplies an INavigationCommandProvider by passing the BestFansRatingFragment and a
 * DaggerViewModelFactory for CommandNavigatorViewModel to
 * BestFansViewModelModule.provideCommandsProvider. Its inputs have the same types as those of the
 * command-navigator factory, so both draw on the same kind of fragment and view-model factory.
 * Whether they return one shared object depends on the module, not on this class. get() resolves
 * both providers, and proxyProvideCommandsProvider rejects a null result.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class BestFansViewModelModule_ProvideCommandsProviderFactory implements Factory<INavigationCommandProvider> {
  /**
   * Every get() calls the same module instance.
   */
  private final BestFansViewModelModule module;

  private final Provider<BestFansRatingFragment> fragmentProvider;

  /**
   * This factory type is the same one the navigator factory uses, which lets both module methods
   * work from one CommandNavigatorViewModel source.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public BestFansViewModelModule_ProvideCommandsProviderFactory(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideInstance(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // The fragment is resolved first, then the factory, matching the parameter order of the module
    // method.
    return proxyProvideCommandsProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideCommandsProviderFactory create(
      BestFansViewModelModule module, Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // Only stores the module and providers; each get() resolves the providers again.
    return new BestFansViewModelModule_ProvideCommandsProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandsProvider(
      BestFansViewModelModule instance, BestFansRatingFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // If provideCommandsProvider returns null, this throws a NullPointerException with the message
    // shown, so no null reaches the view model.
    return Preconditions.checkNotNull(instance.provideCommandsProvider(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
