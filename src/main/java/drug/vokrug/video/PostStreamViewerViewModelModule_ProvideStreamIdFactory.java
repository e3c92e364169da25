/*
 * Supplies the stream id as a Long by handing the fragment from fragmentProvider to
 * PostStreamViewerViewModelModule.provideStreamId. get goes through provideInstance to
 * proxyProvideStreamId, which returns a primitive long that is boxed on the way back out.
 */
package drug.vokrug.video;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostStreamViewerViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final PostStreamViewerViewModelModule module;

  private final Provider<PostStreamViewerFragment> fragmentProvider;

  public PostStreamViewerViewModelModule_ProvideStreamIdFactory(
      PostStreamViewerViewModelModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(
      PostStreamViewerViewModelModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    // The fragment is read again on every get, so the id always comes from whichever fragment the
    // provider returns at that moment.
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static PostStreamViewerViewModelModule_ProvideStreamIdFactory create(
      PostStreamViewerViewModelModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    return new PostStreamViewerViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long proxyProvideStreamId(
      PostStreamViewerViewModelModule instance,
      PostStreamViewerFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
