/*
 * Supplies an IVideoStreamingNavigationViewModel by calling provideViewModelInterface on a
 * VideoStreamingMainFragmentViewModelModule instance. It passes the current
 * VideoStreamingMainFragment and a DaggerViewModelFactory for
 * VideoStreamingSupervisorViewModelImpl, both taken from providers at each get() call. A null
 * result is rejected, so this factory never returns null.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamingNavigationViewModel> {
  /**
   * The module object is held as an instance, not a static, because provideViewModelInterface is
   * an instance method on it.
   */
  private final VideoStreamingMainFragmentViewModelModule module;

  private final Provider<VideoStreamingMainFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  public VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      VideoStreamingMainFragmentViewModelModule module,
      Provider<VideoStreamingMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Every call resolves the fragment and the view-model factory afresh and asks the module again.
   * Any reuse of one view model depends on what the module does with them.
   */
  @Override
  public IVideoStreamingNavigationViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingNavigationViewModel provideInstance(
      VideoStreamingMainFragmentViewModelModule module,
      Provider<VideoStreamingMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      VideoStreamingMainFragmentViewModelModule module,
      Provider<VideoStreamingMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Direct entry point for callers that already hold the fragment and factory. It applies the same
   * null check as get().
   */
  public static IVideoStreamingNavigationViewModel proxyProvideViewModelInterface(
      VideoStreamingMainFragmentViewModelModule instance, VideoStreamingMainFragment fragment,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // If the module method returns null, Preconditions.checkNotNull throws with this message
    // rather than letting null reach the fragment.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
