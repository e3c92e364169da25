/*
 * Supplies the streaming activity's navigation view model by passing the VideoStreamingActivity
 * and a DaggerViewModelFactory for VideoStreamingSupervisorViewModelImpl to the module's
 * provideViewModel. The factory is typed to the supervisor implementation, yet the value handed
 * out is the IVideoStreamingNavigationViewModel interface. get() first goes through
 * provideInstance, which resolves the activity and the factory. It then calls
 * proxyProvideViewModel, which rejects a null result. The structure matches the fragment-side view
 * model factory, but it is keyed on the activity instead of the fragment.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel;
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl;

import javax.inject.Provider;

public final class VideoStreamingActivityModule_ProvideViewModelFactory implements Factory<IVideoStreamingNavigationViewModel> {
  private final VideoStreamingActivityModule module;

  private final Provider<VideoStreamingActivity> activityProvider;

  /**
   * The same factory type is what the activity's injector writes into its viewModelFactory field,
   * so the module and the activity depend on one binding.
   */
  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

  public VideoStreamingActivityModule_ProvideViewModelFactory(VideoStreamingActivityModule module,
      Provider<VideoStreamingActivity> activityProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVideoStreamingNavigationViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static IVideoStreamingNavigationViewModel provideInstance(
      VideoStreamingActivityModule module, Provider<VideoStreamingActivity> activityProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static VideoStreamingActivityModule_ProvideViewModelFactory create(
      VideoStreamingActivityModule module, Provider<VideoStreamingActivity> activityProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
    return new VideoStreamingActivityModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static IVideoStreamingNavigationViewModel proxyProvideViewModel(
      VideoStreamingActivityModule instance, VideoStreamingActivity activity,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
