/*
 * Exposes the chat view model under the IStreamChatViewModel interface. provideInstance resolves
 * the current StreamChatFragment and a DaggerViewModelFactory for StreamChatViewModelImpl.
 * proxyProvideViewModelInterface then hands both to
 * StreamChatViewModelModule.provideViewModelInterface and rejects a null result. The module
 * receives a factory for the concrete class, while consumers of this binding see only the
 * interface.
 */
package drug.vokrug.video.presentation.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class StreamChatViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStreamChatViewModel> {
  private final StreamChatViewModelModule module;

  private final Provider<StreamChatFragment> fragmentProvider;

  /**
   * The provider is typed to the concrete StreamChatViewModelImpl, whereas get returns the
   * interface.
   */
  private final Provider<DaggerViewModelFactory<StreamChatViewModelImpl>> factoryProvider;

  public StreamChatViewModelModule_ProvideViewModelInterfaceFactory(
      StreamChatViewModelModule module, Provider<StreamChatFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamChatViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamChatViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamChatViewModel provideInstance(StreamChatViewModelModule module,
      Provider<StreamChatFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamChatViewModelImpl>> factoryProvider) {
    // Java evaluates the arguments left to right, so the fragment is resolved before the view
    // model factory, each once per call.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamChatViewModelModule_ProvideViewModelInterfaceFactory create(
      StreamChatViewModelModule module, Provider<StreamChatFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamChatViewModelImpl>> factoryProvider) {
    return new StreamChatViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamChatViewModel proxyProvideViewModelInterface(
      StreamChatViewModelModule instance, StreamChatFragment fragment,
      DaggerViewModelFactory<StreamChatViewModelImpl> factory) {
    // If provideViewModelInterface returns null, checkNotNull throws a NullPointerException with
    // this message. The failure therefore surfaces at injection time, not later when the fragment
    // first uses its view model.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
