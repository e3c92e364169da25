/*
 * Supplies the stream id as a Long by passing the current StreamChatFragment to
 * StreamChatViewModelModule.provideStreamId. get and provideInstance both end in
 * proxyProvideStreamId, which makes the actual module call.
 */
package drug.vokrug.video.presentation.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamChatViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final StreamChatViewModelModule module;

  private final Provider<StreamChatFragment> fragmentProvider;

  public StreamChatViewModelModule_ProvideStreamIdFactory(StreamChatViewModelModule module,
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
    // The fragment is looked up on each call, never in the constructor, so the id reflects
    // whichever fragment the provider returns now. The primitive result is autoboxed into the Long
    // return value.
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static StreamChatViewModelModule_ProvideStreamIdFactory create(
      StreamChatViewModelModule module, Provider<StreamChatFragment> fragmentProvider) {
    return new StreamChatViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * There is no null check here, because provideStreamId returns a primitive long that cannot be
   * null.
   */
  public static long proxyProvideStreamId(StreamChatViewModelModule instance,
      StreamChatFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
