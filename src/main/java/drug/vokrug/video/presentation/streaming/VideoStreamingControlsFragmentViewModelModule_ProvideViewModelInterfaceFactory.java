/*
 * Supplies the IVideoStreamingControlsViewModel for VideoStreamingControlsFragment. The module's
 * provideViewModelInterface receives the fragment and a DaggerViewModelFactory typed to
 * VideoStreamingSupervisorViewModelImpl. get() calls provideInstance, which resolves both
 * providers on every call, then proxyProvideViewModelInterface calls the module and rejects a null
 * result. The same fragment type also feeds CommandNavigationModule_ProvideCommandProviderFactory
 * in this package, which builds the fragment's navigation command provider.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamingControlsViewModel> {
  private final VideoStreamingControlsFragmentViewModelModule module;

  private final Provider<VideoStreamingControlsFragment> fragmentProvider;

  /**
   * The factory is typed to VideoStreamingSupervisorViewModelImpl, not to a class named after the
   * controls interface; this type parameter must match what provideViewModelInterface accepts.
   */
  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  public VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      VideoStreamingControlsFragmentViewModelModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamingControlsViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingControlsViewModel provideInstance(
      VideoStreamingControlsFragmentViewModelModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the factory; both are fetched again on each get().
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      VideoStreamingControlsFragmentViewModelModule module,
      Provider<VideoStreamingControlsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVideoStreamingControlsViewModel proxyProvideViewModelInterface(
      VideoStreamingControlsFragmentViewModelModule instance, VideoStreamingControlsFragment fragment,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // Throws a NullPointerException with this message if the module returns null, so the controls
    // fragment never gets a null view model from this path.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
