/*
 * Builds GiftsCategoriesPresenter for Dagger from gifts use cases, billing, a billing navigator, a
 * select navigator and the fragment's Bundle, each behind a provider. get, provideInstance and
 * newGiftsCategoriesPresenter all call one five-argument constructor in the same fixed order.
 * create only stores the providers, so nothing is resolved until a presenter is requested.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsUseCases;

import javax.inject.Provider;

public final class GiftsCategoriesPresenter_Factory implements Factory<GiftsCategoriesPresenter> {
  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  /**
   * Supplies the IBilling passed second; this presenter takes billing itself as well as the
   * billing navigator, which GiftInfoPresenter does not.
   */
  private final Provider<IBilling> billingProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  /**
   * Supplies the Bundle passed last; when bound through
   * GiftsCategoriesPresenterModule_GetFragmentBundleFactory it is never null, because that factory
   * rejects null.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  public GiftsCategoriesPresenter_Factory(Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IBilling> billingProvider, Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.billingProvider = billingProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public GiftsCategoriesPresenter get() {
    // Delegates so that the provider path and the static path share one construction routine.
    return provideInstance(giftsUseCasesProvider, billingProvider, billingNavigatorProvider, selectNavigatorProvider, fragmentBundleProvider);
  }

  public static GiftsCategoriesPresenter provideInstance(
      Provider<IGiftsUseCases> giftsUseCasesProvider, Provider<IBilling> billingProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    // The five providers are resolved left to right on every call, giving a new presenter each
    // time; if one throws, the later ones are not asked and no presenter is built.
    return new GiftsCategoriesPresenter(giftsUseCasesProvider.get(), billingProvider.get(), billingNavigatorProvider.get(), selectNavigatorProvider.get(), fragmentBundleProvider.get());
  }

  public static GiftsCategoriesPresenter_Factory create(
      Provider<IGiftsUseCases> giftsUseCasesProvider, Provider<IBilling> billingProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    // Keeps the providers unresolved, so the factory is cheap to build.
    return new GiftsCategoriesPresenter_Factory(giftsUseCasesProvider, billingProvider, billingNavigatorProvider, selectNavigatorProvider, fragmentBundleProvider);
  }

  public static GiftsCategoriesPresenter newGiftsCategoriesPresenter(
      IGiftsUseCases giftsUseCases, IBilling billing, IBillingNavigator billingNavigator,
      ISelectNavigator selectNavigator, Bundle fragmentBundle) {
    // The argument order must match the GiftsCategoriesPresenter constructor: use cases, billing,
    // billing navigator, select navigator, Bundle.
    return new GiftsCategoriesPresenter(giftsUseCases, billing, billingNavigator, selectNavigator, fragmentBundle);
  }
}
