/*
 * Supplies IVideoStreamingViewModel by calling the module's provideViewModelInterface with a
 * VideoStreamingFragment and a DaggerViewModelFactory typed to
 * VideoStreamingSupervisorViewModelImpl. On every get(), the fragment and factory are taken from
 * their providers and passed to the module. A null result is rejected before it is returned. The
 * module decides how the fragment and factory yield the interface.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamingViewModel> {
  /**
   * The module instance is kept because provideViewModelInterface is called on it rather than
   * statically.
   */
  private final VideoStreamingViewModelModule module;

  private final Provider<VideoStreamingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  public VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory(VideoStreamingViewModelModule module,
      Provider<VideoStreamingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamingViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingViewModel provideInstance(VideoStreamingViewModelModule module,
      Provider<VideoStreamingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the factory. Both are resolved again on each call.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory create(
      VideoStreamingViewModelModule module, Provider<VideoStreamingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingViewModel proxyProvideViewModelInterface(
      VideoStreamingViewModelModule instance, VideoStreamingFragment fragment,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message. This means callers never receive a null view model from this path.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
