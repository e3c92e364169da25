/*
 * Supplies an ICommandNavigator by passing the current StreamMessagePanelFragment to
 * StreamMessagePanelFragmentViewModelModule.provideCommandNavigator. get goes through
 * provideInstance to proxyProvideCommandNavigator, which makes the module call and rejects a null
 * result. The navigator is therefore derived from whatever fragment the provider returns at the
 * moment of the call.
 */
package drug.vokrug.video.presentation.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final StreamMessagePanelFragmentViewModelModule module;

  /**
   * The fragment is fetched on every get, never in the constructor. The factory can therefore be
   * created before a fragment is available.
   */
  private final Provider<StreamMessagePanelFragment> fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory(
      StreamMessagePanelFragmentViewModelModule module,
      Provider<StreamMessagePanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(StreamMessagePanelFragmentViewModelModule module,
      Provider<StreamMessagePanelFragment> fragmentProvider) {
    // Each call asks the module again, so any caching of the navigator must come from the module
    // or from the binding's scope.
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory create(
      StreamMessagePanelFragmentViewModelModule module,
      Provider<StreamMessagePanelFragment> fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(
      StreamMessagePanelFragmentViewModelModule instance, StreamMessagePanelFragment fragment) {
    // provideCommandNavigator is not marked @Nullable, so a null return throws a
    // NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
