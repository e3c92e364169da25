/*
 * Hands a ProfileNotificationBottomSheet its IProfileNotificationsViewModel. injectMembers reads a
 * single Provider and passes the value to the bottom sheet's setViewModel.
 */
package drug.vokrug.activity.profile;

import dagger.MembersInjector;

import drug.vokrug.activity.IProfileNotificationsViewModel;

import javax.inject.Provider;

public final class ProfileNotificationBottomSheet_MembersInjector implements MembersInjector<ProfileNotificationBottomSheet> {
  private final Provider<IProfileNotificationsViewModel> viewModelProvider;

  public ProfileNotificationBottomSheet_MembersInjector(
      Provider<IProfileNotificationsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileNotificationBottomSheet> create(
      Provider<IProfileNotificationsViewModel> viewModelProvider) {
    return new ProfileNotificationBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileNotificationBottomSheet instance) {
    injectSetViewModel(instance, viewModelProvider.get());
  }

  public static void injectSetViewModel(ProfileNotificationBottomSheet instance,
      IProfileNotificationsViewModel viewModel) {
    instance.setViewModel(viewModel);
  }
}
