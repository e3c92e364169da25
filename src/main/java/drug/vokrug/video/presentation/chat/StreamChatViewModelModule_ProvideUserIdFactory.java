/*
 * Supplies the user id as a Long by passing the current StreamChatFragment to
 * StreamChatViewModelModule.provideUserId. get and provideInstance both route through
 * proxyProvideUserId, which makes the module call.
 */
package drug.vokrug.video.presentation.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamChatViewModelModule_ProvideUserIdFactory implements Factory<Long> {
  private final StreamChatViewModelModule module;

  private final Provider<StreamChatFragment> fragmentProvider;

  public StreamChatViewModelModule_ProvideUserIdFactory(StreamChatViewModelModule module,
      Provider<StreamChatFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(StreamChatViewModelModule module,
      Provider<StreamChatFragment> fragmentProvider) {
    // Unlike the interface view model factory, there is no Preconditions.checkNotNull here.
    // proxyProvideUserId returns a primitive long, and once boxed it can never be null.
    return proxyProvideUserId(module, fragmentProvider.get());
  }

  public static StreamChatViewModelModule_ProvideUserIdFactory create(
      StreamChatViewModelModule module, Provider<StreamChatFragment> fragmentProvider) {
    return new StreamChatViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
  }

  public static long proxyProvideUserId(StreamChatViewModelModule instance,
      StreamChatFragment fragment) {
    return instance.provideUserId(fragment);
  }
}
