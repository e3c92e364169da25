/*
 * Builds EmailBottomSheetViewModel from an EmailInteractor. get and provideInstance construct a
 * new view model each time, taking the interactor from the provider at that moment;
 * newEmailBottomSheetViewModel does the same with an interactor passed in directly.
 */
package drug.vokrug.uikit.email;

import dagger.internal.Factory;

import drug.vokrug.domain.EmailInteractor;

import javax.inject.Provider;

public final class EmailBottomSheetViewModel_Factory implements Factory<EmailBottomSheetViewModel> {
  private final Provider<EmailInteractor> interactorProvider;

  public EmailBottomSheetViewModel_Factory(Provider<EmailInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EmailBottomSheetViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static EmailBottomSheetViewModel provideInstance(
      Provider<EmailInteractor> interactorProvider) {
    // No caching: two get calls give two distinct view models, each holding whatever interactor
    // the provider returned for it.
    return new EmailBottomSheetViewModel(interactorProvider.get());
  }

  public static EmailBottomSheetViewModel_Factory create(
      Provider<EmailInteractor> interactorProvider) {
    return new EmailBottomSheetViewModel_Factory(interactorProvider);
  }

  public static EmailBottomSheetViewModel newEmailBottomSheetViewModel(
      EmailInteractor interactor) {
    return new EmailBottomSheetViewModel(interactor);
  }
}
