/*
 * Builds AddToPhotoLinePresenter instances for Dagger from three providers: a billing navigator, a
 * user navigator and the add-to-photo-line use cases. The factory holds the providers, and each
 * get call passes them to provideInstance, which pulls one value from each and calls the presenter
 * constructor. create builds the factory itself, and newAddToPhotoLinePresenter constructs a
 * presenter directly from values already in hand.
 */
package drug.vokrug.search.presentation.presenter;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.user.IUserNavigator;

import javax.inject.Provider;

public final class AddToPhotoLinePresenter_Factory implements Factory<AddToPhotoLinePresenter> {
  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider;

  public AddToPhotoLinePresenter_Factory(
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.addToPhotoLineUseCasesProvider = addToPhotoLineUseCasesProvider;
  }

  @Override
  public AddToPhotoLinePresenter get() {
    // Nothing is cached here: every call constructs a new presenter, so whether instances share
    // dependencies depends only on how the supplied providers are scoped.
    return provideInstance(
        billingNavigatorProvider, userNavigatorProvider, addToPhotoLineUseCasesProvider);
  }

  public static AddToPhotoLinePresenter provideInstance(
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
    // Providers are read in constructor order, billing, then user, then use cases; if one of them
    // throws, construction stops before the presenter exists.
    return new AddToPhotoLinePresenter(
        billingNavigatorProvider.get(),
        userNavigatorProvider.get(),
        addToPhotoLineUseCasesProvider.get());
  }

  public static AddToPhotoLinePresenter_Factory create(
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IAddToPhotoLineUseCases> addToPhotoLineUseCasesProvider) {
    return new AddToPhotoLinePresenter_Factory(
        billingNavigatorProvider, userNavigatorProvider, addToPhotoLineUseCasesProvider);
  }

  public static AddToPhotoLinePresenter newAddToPhotoLinePresenter(
      IBillingNavigator billingNavigator, IUserNavigator userNavigator, IAddToPhotoLineUseCases addToPhotoLineUseCases) {
    return new AddToPhotoLinePresenter(billingNavigator, userNavigator, addToPhotoLineUseCases);
  }
}
