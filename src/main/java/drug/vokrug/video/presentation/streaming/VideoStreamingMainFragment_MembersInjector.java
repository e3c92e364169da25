/*
 * Sets the injected fields of a VideoStreamingMainFragment after it has been constructed. It keeps
 * one provider per dependency, and injectMembers takes one value from each and writes it into the
 * fragment. The view model goes through the base fragment's injector, and the deep-link use cases
 * are assigned directly to the fragment's field.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.deeplink.IDeepLinkUseCases;

import javax.inject.Provider;

public final class VideoStreamingMainFragment_MembersInjector implements MembersInjector<VideoStreamingMainFragment> {
  private final Provider<IVideoStreamingNavigationViewModel> viewModelProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public VideoStreamingMainFragment_MembersInjector(
      Provider<IVideoStreamingNavigationViewModel> viewModelProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static MembersInjector<VideoStreamingMainFragment> create(
      Provider<IVideoStreamingNavigationViewModel> viewModelProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new VideoStreamingMainFragment_MembersInjector(viewModelProvider, deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(VideoStreamingMainFragment instance) {
    // The inherited view model is set first, then the fragment's own field. Each provider is
    // queried on every injectMembers call.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  /**
   * This is static so a caller that already has a resolved value can inject it without the
   * providers. It writes the field directly, so that field cannot be private.
   */
  public static void injectDeepLinkUseCases(VideoStreamingMainFragment instance, IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
