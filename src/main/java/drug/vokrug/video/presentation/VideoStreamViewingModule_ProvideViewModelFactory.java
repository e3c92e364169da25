/*
 * Supplies the stream viewing screen's view model by passing the fragment and a
 * DaggerViewModelFactory for VideoStreamViewingViewModelImpl to the module's provideViewModel. The
 * value is typed as the IVideoStreamViewingViewModel interface, which is the type the fragment
 * injector writes into the fragment. get() first goes through provideInstance, which resolves both
 * providers. It then calls proxyProvideViewModel, which rejects a null result.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class VideoStreamViewingModule_ProvideViewModelFactory implements Factory<IVideoStreamViewingViewModel> {
  private final VideoStreamViewingModule module;

  private final Provider<VideoStreamViewingFragment> fragmentProvider;

  /**
   * Typed to the concrete implementation, while the value this factory hands out is only the
   * interface.
   */
  private final Provider<DaggerViewModelFactory<VideoStreamViewingViewModelImpl>> factoryProvider;

  public VideoStreamViewingModule_ProvideViewModelFactory(VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamViewingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamViewingViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamViewingViewModel provideInstance(VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamViewingViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the factory, and both are fetched anew on each get().
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamViewingModule_ProvideViewModelFactory create(
      VideoStreamViewingModule module, Provider<VideoStreamViewingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamViewingViewModelImpl>> factoryProvider) {
    return new VideoStreamViewingModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamViewingViewModel proxyProvideViewModel(VideoStreamViewingModule instance,
      VideoStreamViewingFragment fragment,
      DaggerViewModelFactory<VideoStreamViewingViewModelImpl> factory) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
