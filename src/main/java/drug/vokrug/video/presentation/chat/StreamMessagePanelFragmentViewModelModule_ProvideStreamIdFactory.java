/*
 * Produces the stream id as a boxed Long by handing the current StreamMessagePanelFragment to the
 * module's provideStreamId, repeating that lookup on every get with no caching.
 */
package drug.vokrug.video.presentation.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final Provider<StreamMessagePanelFragment> fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    // The primitive long returned by proxyProvideStreamId is autoboxed here to the Long that
    // Factory<Long> requires.
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory create(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Unlike the object-returning providers, this needs no null check because a primitive long
   * cannot be null.
   */
  public static long proxyProvideStreamId(StreamMessagePanelFragmentViewModelModule instance, StreamMessagePanelFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
