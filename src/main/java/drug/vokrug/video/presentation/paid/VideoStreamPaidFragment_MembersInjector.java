/*
 * Injects a VideoStreamPaidFragment's dependencies after the fragment exists: injectMembers pulls
 * the view model, the rich text interactor and the navigator from their providers and stores them
 * in that order. The view model goes through the base-fragment injector. The other two are written
 * straight into fragment fields by the static helpers.
 */
package drug.vokrug.video.presentation.paid;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class VideoStreamPaidFragment_MembersInjector implements MembersInjector<VideoStreamPaidFragment> {
  private final Provider<IVideoStreamPaidFragmentViewModel> viewModelProvider;

  private final Provider<IRichTextInteractor> textInteractorProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  public VideoStreamPaidFragment_MembersInjector(
      Provider<IVideoStreamPaidFragmentViewModel> viewModelProvider,
      Provider<IRichTextInteractor> textInteractorProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.textInteractorProvider = textInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VideoStreamPaidFragment> create(
      Provider<IVideoStreamPaidFragmentViewModel> viewModelProvider,
      Provider<IRichTextInteractor> textInteractorProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    return new VideoStreamPaidFragment_MembersInjector(viewModelProvider, textInteractorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(VideoStreamPaidFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Each provider is read at injection time, so a fragment injected twice gets whatever the
    // providers return at that moment.
    injectTextInteractor(instance, textInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectTextInteractor(VideoStreamPaidFragment instance,
      IRichTextInteractor textInteractor) {
    // This is a direct field write, so textInteractor must be accessible from this package; the
    // static form lets a caller set it alone.
    instance.textInteractor = textInteractor;
  }

  public static void injectNavigator(VideoStreamPaidFragment instance,
      IVideoStreamNavigator navigator) {
    // Uses the same direct-write pattern for the navigator field.
    instance.navigator = navigator;
  }
}
