/*
 * Dagger factory that yields the ICommandNavigator for the post-stream fragment. It takes the
 * fragment and a DaggerViewModelFactory<CommandNavigatorViewModel> from their providers and hands
 * both to the module's provideCommandNavigator. The result is rejected if null.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  /**
   * Supplies the typed view model factory that the module method uses together with the fragment
   * to obtain the navigator.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    // Nothing is cached here, so each get() resolves both providers again and calls the module
    // again.
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideInstance(PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // The fragment is resolved before the factory, and both are resolved before the module method
    // runs.
    return proxyProvideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(
      PostStreamStreamerViewModelModule instance, PostStreamStreamerFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to dependents.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
