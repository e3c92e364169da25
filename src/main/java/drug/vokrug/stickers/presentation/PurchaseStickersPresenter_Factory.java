/*
 * Creates PurchaseStickersPresenter for Dagger from five inputs: the fragment's Bundle, the
 * sticker use cases, the date-time use cases, the VIP navigator and the billing navigator. The
 * Bundle provider usually comes from PurchaseStickersPresenterModule_GetBundleFactory, so the
 * presenter receives the arguments of the fragment being injected. Every get resolves all five
 * providers and builds a new presenter. Nothing is cached here.
 */
package drug.vokrug.stickers.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.vip.IVipNavigator;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PurchaseStickersPresenter_Factory implements Factory<PurchaseStickersPresenter> {

  /**
   * Its values come from the fragment, so this provider is only meaningful inside the fragment's
   * subcomponent.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  private final Provider<IStickersUseCases> stickersUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public PurchaseStickersPresenter_Factory(Provider<Bundle> fragmentBundleProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.fragmentBundleProvider = fragmentBundleProvider;
    this.stickersUseCasesProvider = stickersUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  @Override
  public PurchaseStickersPresenter get() {
    // Simply forwards the stored providers. All creation logic lives in provideInstance.
    return provideInstance(fragmentBundleProvider, stickersUseCasesProvider, dateTimeUseCasesProvider,
        vipNavigatorProvider, billingNavigatorProvider);
  }

  public static PurchaseStickersPresenter provideInstance(
      Provider<Bundle> fragmentBundleProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    // The bundle is resolved first, which may call the module's getBundle and throw if it returns
    // null, before any use case or navigator is fetched.
    return new PurchaseStickersPresenter(
        fragmentBundleProvider.get(),
        stickersUseCasesProvider.get(),
        dateTimeUseCasesProvider.get(),
        vipNavigatorProvider.get(),
        billingNavigatorProvider.get());
  }

  public static PurchaseStickersPresenter_Factory create(
      Provider<Bundle> fragmentBundleProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new PurchaseStickersPresenter_Factory(fragmentBundleProvider, stickersUseCasesProvider,
        dateTimeUseCasesProvider, vipNavigatorProvider, billingNavigatorProvider);
  }

  /**
   * Builds the presenter from ready objects without going through providers. The argument order
   * matches the constructor, and values pass through as given.
   */
  public static PurchaseStickersPresenter newPurchaseStickersPresenter(Bundle fragmentBundle,
      IStickersUseCases stickersUseCases, IDateTimeUseCases dateTimeUseCases,
      IVipNavigator vipNavigator, IBillingNavigator billingNavigator) {
    return new PurchaseStickersPresenter(fragmentBundle, stickersUseCases, dateTimeUseCases,
        vipNavigator, billingNavigator);
  }
}
