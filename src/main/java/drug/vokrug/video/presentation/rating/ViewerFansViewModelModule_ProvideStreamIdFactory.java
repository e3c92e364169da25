/*
 * Supplies the stream id as a boxed Long by handing the StreamViewerFansListBottomSheet from its
 * provider to the module's provideStreamId. The module instance is kept for the factory's life and
 * the fragment is fetched on every get(). No value is cached, so each call asks the module again.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

import javax.inject.Provider;

public final class ViewerFansViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  public ViewerFansViewModelModule_ProvideStreamIdFactory(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider) {
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideStreamIdFactory create(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider) {
    return new ViewerFansViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long that provideInstance boxes into a Long. A primitive cannot be null,
   * so this path has no null check, unlike the view-model factories.
   */
  public static long proxyProvideStreamId(ViewerFansViewModelModule instance,
      StreamViewerFansListBottomSheet fragment) {
    return instance.provideStreamId(fragment);
  }
}
