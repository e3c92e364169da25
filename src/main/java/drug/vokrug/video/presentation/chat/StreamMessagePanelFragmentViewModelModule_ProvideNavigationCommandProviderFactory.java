/*
 * Supplies an INavigationCommandProvider on demand by fetching the current
 * StreamMessagePanelFragment from its provider and passing it to the module's
 * provideNavigationCommandProvider. A request runs get, then provideInstance, then
 * proxyProvideNavigationCommandProvider. Nothing is cached, so each get repeats both the fragment
 * lookup and the module call.
 */
package drug.vokrug.video.presentation.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final Provider<StreamMessagePanelFragment> fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    // The fragment is looked up here, on each request, rather than in the constructor, so building
    // the factory does not touch the fragment.
    return proxyProvideNavigationCommandProvider(module, fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory create(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideNavigationCommandProvider(StreamMessagePanelFragmentViewModelModule instance, StreamMessagePanelFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches the field being injected.
    return Preconditions.checkNotNull(instance.provideNavigationCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
