/*
 * Fills three fields of AddToPhotoLineBottomSheetFragment: a billing navigator, a user navigator
 * and the add-to-photo-line use cases. The providers are kept from construction, and injectMembers
 * asks each one for a value at call time, in a fixed order. Each value goes to a static setter
 * that writes the fragment's field directly, and those setters can also be called on their own.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.user.IUserNavigator;

import javax.inject.Provider;

public final class AddToPhotoLineBottomSheetFragment_MembersInjector implements MembersInjector<AddToPhotoLineBottomSheetFragment> {
  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider;

  public AddToPhotoLineBottomSheetFragment_MembersInjector(
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.addToPhotoLineUseCasesProvider = addToPhotoLineUseCasesProvider;
  }

  public static MembersInjector<AddToPhotoLineBottomSheetFragment> create(
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
    return new AddToPhotoLineBottomSheetFragment_MembersInjector(
        billingNavigatorProvider, userNavigatorProvider, addToPhotoLineUseCasesProvider);
  }

  /**
   * Every call fetches values from the providers again, so whether the fragment gets shared or new
   * objects depends on each provider's scope. The fields must be visible from this package for the
   * direct writes to compile.
   */
  @Override
  public void injectMembers(AddToPhotoLineBottomSheetFragment instance) {
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectUserNavigator(instance, userNavigatorProvider.get());
    injectAddToPhotoLineUseCases(instance, addToPhotoLineUseCasesProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectBillingNavigator(
      AddToPhotoLineBottomSheetFragment instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectUserNavigator(
      AddToPhotoLineBottomSheetFragment instance, IUserNavigator userNavigator) {
    instance.userNavigator = userNavigator;
  }

  public static void injectAddToPhotoLineUseCases(
      AddToPhotoLineBottomSheetFragment instance, IAddToPhotoLineUseCases addToPhotoLineUseCases) {
    instance.addToPhotoLineUseCases = addToPhotoLineUseCases;
  }
}
