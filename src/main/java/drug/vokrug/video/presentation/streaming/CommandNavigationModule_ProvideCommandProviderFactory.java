/*
 * Supplies an INavigationCommandProvider for VideoStreamingControlsFragment by passing the
 * fragment to CommandNavigationModule.provideCommandProvider. get() calls provideInstance, which
 * resolves the fragment from its provider on every call, then proxyProvideCommandProvider calls
 * the module and rejects a null result. Nothing is stored here, so repeated get() calls reach the
 * module each time.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class CommandNavigationModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final CommandNavigationModule module;

  private final Provider<VideoStreamingControlsFragment> fragmentProvider;

  public CommandNavigationModule_ProvideCommandProviderFactory(CommandNavigationModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(CommandNavigationModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider) {
    // The fragment is resolved at this point, not when the factory is created, so a fragment
    // provider that fails makes get() fail.
    return proxyProvideCommandProvider(module, fragmentProvider.get());
  }

  public static CommandNavigationModule_ProvideCommandProviderFactory create(
      CommandNavigationModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider) {
    return new CommandNavigationModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandProvider(CommandNavigationModule instance,
      VideoStreamingControlsFragment fragment) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
