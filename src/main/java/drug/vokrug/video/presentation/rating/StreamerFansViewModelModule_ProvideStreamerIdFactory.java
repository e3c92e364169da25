/*
 * Supplies the streamer id as a boxed Long by handing the StreamerFansListBottomSheet from its
 * provider to the module's provideStreamerId. get() goes through provideInstance to
 * proxyProvideStreamerId. The module instance is held for the factory's life, the fragment is
 * fetched anew on each call, and nothing is cached between calls.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;

import javax.inject.Provider;

public final class StreamerFansViewModelModule_ProvideStreamerIdFactory implements Factory<Long> {
  private final StreamerFansViewModelModule module;

  private final Provider<StreamerFansListBottomSheet> fragmentProvider;

  public StreamerFansViewModelModule_ProvideStreamerIdFactory(StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider) {
    return proxyProvideStreamerId(module, fragmentProvider.get());
  }

  public static StreamerFansViewModelModule_ProvideStreamerIdFactory create(
      StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider) {
    return new StreamerFansViewModelModule_ProvideStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, which provideInstance boxes into the Long that get() reports.
   */
  public static long proxyProvideStreamerId(StreamerFansViewModelModule instance,
      StreamerFansListBottomSheet fragment) {
    return instance.provideStreamerId(fragment);
  }
}
