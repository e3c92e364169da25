/*
 * Injects StreamViewerFansListBottomSheet with its view model and four navigation collaborators: a
 * navigation command provider and the video stream, billing and common navigators. injectMembers
 * fetches each value from its provider and assigns it. The view model goes through the base dialog
 * fragment's injector, while the other four are written straight into the fragment's fields by the
 * public static inject methods, which can also be called on their own.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.rating.IViewerFansViewModel;

import javax.inject.Provider;

public final class StreamViewerFansListBottomSheet_MembersInjector
    implements MembersInjector<StreamViewerFansListBottomSheet> {
  /**
   * One provider per injected member; values are resolved only when injectMembers runs, not when
   * this injector is constructed.
   */
  private final Provider<IViewerFansViewModel> viewModelProvider;

  private final Provider<INavigationCommandProvider> commandProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public StreamViewerFansListBottomSheet_MembersInjector(
      Provider<IViewerFansViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandProvider = commandProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<StreamViewerFansListBottomSheet> create(
      Provider<IViewerFansViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new StreamViewerFansListBottomSheet_MembersInjector(
        viewModelProvider,
        commandProvider,
        videoStreamNavigatorProvider,
        billingNavigatorProvider,
        commonNavigatorProvider);
  }

  /**
   * The view model is set first through the base class injector, then the four fields in
   * declaration order; each provider's get is called once per injected instance.
   */
  @Override
  public void injectMembers(StreamViewerFansListBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(
        instance, viewModelProvider.get());
    injectCommandProvider(instance, commandProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
  }

  /**
   * Assigns the fragment's field directly, which works only because the field is visible within
   * this package.
   */
  public static void injectCommandProvider(
      StreamViewerFansListBottomSheet instance, INavigationCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }

  public static void injectVideoStreamNavigator(
      StreamViewerFansListBottomSheet instance, IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  public static void injectBillingNavigator(
      StreamViewerFansListBottomSheet instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectCommonNavigator(
      StreamViewerFansListBottomSheet instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }
}
