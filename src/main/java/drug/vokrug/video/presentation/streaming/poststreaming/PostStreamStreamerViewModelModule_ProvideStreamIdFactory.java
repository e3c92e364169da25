/*
 * Dagger factory that yields the stream id as a Long. It asks the module's provideStreamId for the
 * value, using the fragment taken from its provider.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostStreamStreamerViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  public PostStreamStreamerViewModelModule_ProvideStreamIdFactory(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The primitive long from proxyProvideStreamId is autoboxed to satisfy Factory<Long>.
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider) {
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static PostStreamStreamerViewModelModule_ProvideStreamIdFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider) {
    return new PostStreamStreamerViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * There is no null check, unlike the other module factories, because the return type is a
   * primitive long and cannot be null.
   */
  public static long proxyProvideStreamId(PostStreamStreamerViewModelModule instance,
      PostStreamStreamerFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
