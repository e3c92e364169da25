/*
 * Fills a VideoStreamingActivity's injected fields. The DispatchingAndroidInjector for fragments
 * is set through the UpdateableActivity injector, and the supervisor view model factory is set
 * directly. Each injectMembers call fetches both values from their providers at that moment.
 */
package drug.vokrug.video.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl;

import javax.inject.Provider;

public final class VideoStreamingActivity_MembersInjector implements MembersInjector<VideoStreamingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> viewModelFactoryProvider;

  public VideoStreamingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VideoStreamingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> viewModelFactoryProvider) {
    return new VideoStreamingActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoStreamingActivity instance) {
    // The superclass field is filled before the subclass field. The dispatching injector passes
    // fragment injection requests on to the injectors bound for those fragments.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VideoStreamingActivity instance,
      DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> viewModelFactory) {
    // Assigned directly, so viewModelFactory has to stay non-private. The activity holds the
    // factory rather than a view model, and the module factory builds the view model from a
    // factory of this same type.
    instance.viewModelFactory = viewModelFactory;
  }
}
