/*
 * Dagger factory that yields the INavigationCommandProvider for the post-stream fragment. It
 * fetches the fragment and a DaggerViewModelFactory<CommandNavigatorViewModel> from their
 * providers and passes them to the module's provideCommandsProvider. It asks for the same two
 * input types as the ICommandNavigator factory, but it calls a different module method.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory implements Factory<INavigationCommandProvider> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  /**
   * Has the same type as the factory input for the command navigator binding. Whether the two
   * bindings end up sharing an object depends on the module method.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Each call fetches the fragment and factory again and invokes the module again, with no
    // memoisation.
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideInstance(PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return proxyProvideCommandsProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandsProvider(
      PostStreamStreamerViewModelModule instance, PostStreamStreamerFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // A null from provideCommandsProvider becomes a NullPointerException here, so injected fields
    // such as the fragment's commandsProvider are never null.
    return Preconditions.checkNotNull(instance.provideCommandsProvider(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
