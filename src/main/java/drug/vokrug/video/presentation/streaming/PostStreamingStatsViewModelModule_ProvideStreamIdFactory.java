/*
 * Supplies the stream id for the post-streaming stats screen, read from PostStreamingStatsFragment
 * through the module's provideStreamId. The id leaves get() as a boxed Long because the Factory
 * type is generic over objects, while proxyProvideStreamId returns a primitive long. A primitive
 * cannot be null, so no null check is made here.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;

import javax.inject.Provider;

public final class PostStreamingStatsViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final PostStreamingStatsViewModelModule module;

  private final Provider<PostStreamingStatsFragment> fragmentProvider;

  public PostStreamingStatsViewModelModule_ProvideStreamIdFactory(
      PostStreamingStatsViewModelModule module,
      Provider<PostStreamingStatsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(PostStreamingStatsViewModelModule module,
      Provider<PostStreamingStatsFragment> fragmentProvider) {
    // Autoboxes the primitive from proxyProvideStreamId; for example an id of 42 comes out as
    // Long.valueOf(42).
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static PostStreamingStatsViewModelModule_ProvideStreamIdFactory create(
      PostStreamingStatsViewModelModule module,
      Provider<PostStreamingStatsFragment> fragmentProvider) {
    return new PostStreamingStatsViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Returns whatever provideStreamId returns, including zero or negative values, unchanged.
   */
  public static long proxyProvideStreamId(PostStreamingStatsViewModelModule instance,
      PostStreamingStatsFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
