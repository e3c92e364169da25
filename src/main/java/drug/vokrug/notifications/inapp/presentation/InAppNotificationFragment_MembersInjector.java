/*
 * Injects an InAppNotificationFragment by resolving an IInnAppNotificationViewModel from its
 * provider and passing it to DaggerDialogFragment_MembersInjector.injectViewModel. The view model
 * is therefore set through the base dialog fragment's injection point.
 */
package drug.vokrug.notifications.inapp.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class InAppNotificationFragment_MembersInjector
    implements MembersInjector<InAppNotificationFragment> {
  private final Provider<IInnAppNotificationViewModel> viewModelProvider;

  public InAppNotificationFragment_MembersInjector(
      Provider<IInnAppNotificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InAppNotificationFragment> create(
      Provider<IInnAppNotificationViewModel> viewModelProvider) {
    return new InAppNotificationFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InAppNotificationFragment instance) {
    // The provider is resolved on every injectMembers call, so each injected fragment gets
    // whatever instance the provider yields at that moment.
    DaggerDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
