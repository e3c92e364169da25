/*
 * Injects the email bottom sheet's view model: injectMembers takes one MviViewModel from the
 * provider and stores it through the base bottom sheet fragment's injector, so the assignment
 * happens in the MviBaseBottomSheetFragment code rather than here.
 */
package drug.vokrug.uikit.email;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

public final class EmailBottomSheet_MembersInjector implements MembersInjector<EmailBottomSheet> {
  private final Provider<MviViewModel<EmailIntent, EmailBottomSheetViewState>> viewModelProvider;

  public EmailBottomSheet_MembersInjector(
      Provider<MviViewModel<EmailIntent, EmailBottomSheetViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EmailBottomSheet> create(
      Provider<MviViewModel<EmailIntent, EmailBottomSheetViewState>> viewModelProvider) {
    return new EmailBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EmailBottomSheet instance) {
    // The provider is queried on every injectMembers call, so injecting the same fragment twice
    // fetches a view model twice.
    MviBaseBottomSheetFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
