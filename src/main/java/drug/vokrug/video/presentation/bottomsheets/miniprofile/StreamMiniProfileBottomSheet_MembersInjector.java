/*
 * Fills the dependency fields of an already created StreamMiniProfileBottomSheet rather than
 * building the sheet. injectMembers asks each of six providers for a value and hands it to a
 * matching static inject method, which assigns one field directly on the instance. The sheet
 * receives its primary action resources, its own view model, the stream users view model, the
 * profile notifications view model and two navigators only when injectMembers is called, so code
 * in the sheet that reads them has to run after that call.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile;

import dagger.MembersInjector;

import drug.vokrug.activity.IProfileNotificationsViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class StreamMiniProfileBottomSheet_MembersInjector implements MembersInjector<StreamMiniProfileBottomSheet> {
  private final Provider<IPrimaryActionResProvider> primaryActionResProvider;

  private final Provider<IStreamMiniProfileBSViewModel> viewModelProvider;

  private final Provider<IStreamUsersViewModel> streamUsersViewModelProvider;

  private final Provider<IProfileNotificationsViewModel> profileNotificationsViewModelProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  private final Provider<IVideoStreamModerNavigator> moderNavigatorProvider;

  public StreamMiniProfileBottomSheet_MembersInjector(
      Provider<IPrimaryActionResProvider> primaryActionResProvider,
      Provider<IStreamMiniProfileBSViewModel> viewModelProvider,
      Provider<IStreamUsersViewModel> streamUsersViewModelProvider,
      Provider<IProfileNotificationsViewModel> profileNotificationsViewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider,
      Provider<IVideoStreamModerNavigator> moderNavigatorProvider) {
    this.primaryActionResProvider = primaryActionResProvider;
    this.viewModelProvider = viewModelProvider;
    this.streamUsersViewModelProvider = streamUsersViewModelProvider;
    this.profileNotificationsViewModelProvider = profileNotificationsViewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.moderNavigatorProvider = moderNavigatorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<StreamMiniProfileBottomSheet> create(
      Provider<IPrimaryActionResProvider> primaryActionResProvider,
      Provider<IStreamMiniProfileBSViewModel> viewModelProvider,
      Provider<IStreamUsersViewModel> streamUsersViewModelProvider,
      Provider<IProfileNotificationsViewModel> profileNotificationsViewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider,
      Provider<IVideoStreamModerNavigator> moderNavigatorProvider) {
    return new StreamMiniProfileBottomSheet_MembersInjector(primaryActionResProvider, viewModelProvider, streamUsersViewModelProvider, profileNotificationsViewModelProvider, navigatorProvider, moderNavigatorProvider);
  }

  /**
   * Runs the six assignments in a fixed order with one provider lookup each; calling it twice on
   * the same sheet asks every provider again and overwrites all six fields with the new values.
   */
  @Override
  public void injectMembers(StreamMiniProfileBottomSheet instance) {
    // First in the sequence, so if this provider throws, none of the six fields are set.
    injectPrimaryActionResProvider(instance, primaryActionResProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectStreamUsersViewModel(instance, streamUsersViewModelProvider.get());
    injectProfileNotificationsViewModel(instance, profileNotificationsViewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectModerNavigator(instance, moderNavigatorProvider.get());
  }

  /**
   * These static setters write the sheet's fields directly, so each field has to stay visible from
   * this package; making one private would stop this code compiling.
   */
  public static void injectPrimaryActionResProvider(StreamMiniProfileBottomSheet instance,
      IPrimaryActionResProvider primaryActionResProvider) {
    instance.primaryActionResProvider = primaryActionResProvider;
  }

  /**
   * Sets the mini-profile view model separately from the stream users view model set next, so the
   * sheet ends up holding two view models of different types.
   */
  public static void injectViewModel(StreamMiniProfileBottomSheet instance,
      IStreamMiniProfileBSViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectStreamUsersViewModel(StreamMiniProfileBottomSheet instance,
      IStreamUsersViewModel streamUsersViewModel) {
    instance.streamUsersViewModel = streamUsersViewModel;
  }

  public static void injectProfileNotificationsViewModel(StreamMiniProfileBottomSheet instance,
      IProfileNotificationsViewModel profileNotificationsViewModel) {
    instance.profileNotificationsViewModel = profileNotificationsViewModel;
  }

  public static void injectNavigator(StreamMiniProfileBottomSheet instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Last in injectMembers, so a failure in any earlier provider leaves this navigator unset while
   * the fields before it are already assigned.
   */
  public static void injectModerNavigator(StreamMiniProfileBottomSheet instance,
      IVideoStreamModerNavigator moderNavigator) {
    instance.moderNavigator = moderNavigator;
  }
}
