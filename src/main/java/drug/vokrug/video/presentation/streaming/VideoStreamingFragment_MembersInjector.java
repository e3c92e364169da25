/*
 * Injects a VideoStreamingFragment with two dependencies. The view model goes through the base
 * fragment's injector, then the permissions navigator is written into the fragment's own field.
 * Both providers are called during injectMembers, not at construction.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.permissions.IPermissionsNavigator;

import javax.inject.Provider;

public final class VideoStreamingFragment_MembersInjector implements MembersInjector<VideoStreamingFragment> {
  private final Provider<IVideoStreamingViewModel> viewModelProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public VideoStreamingFragment_MembersInjector(
      Provider<IVideoStreamingViewModel> viewModelProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  public static MembersInjector<VideoStreamingFragment> create(
      Provider<IVideoStreamingViewModel> viewModelProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new VideoStreamingFragment_MembersInjector(viewModelProvider, permissionsNavigatorProvider);
  }

  /**
   * Order matters only as far as the base view model being set first. Each call resolves both
   * providers again.
   */
  @Override
  public void injectMembers(VideoStreamingFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPermissionsNavigator(instance, permissionsNavigatorProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a value passed here replaces the injected
   * one.
   */
  public static void injectPermissionsNavigator(VideoStreamingFragment instance,
      IPermissionsNavigator permissionsNavigator) {
    instance.permissionsNavigator = permissionsNavigator;
  }
}
