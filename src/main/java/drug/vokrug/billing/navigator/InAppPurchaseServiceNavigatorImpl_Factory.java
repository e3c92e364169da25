/*
 * Dagger factory for InAppPurchaseServiceNavigatorImpl. Its five inputs are the Huawei, Google and
 * YooKassa billing service use cases, the YooKassa web use cases and the user use cases.
 * YooKassaWebUseCases is a concrete class whose own factory builds it from an
 * IYooKassaWebBillingRepository. get() resolves all five providers through provideInstance on each
 * call, while the constructor and create() only store them.
 */
package drug.vokrug.billing.navigator;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import dagger.internal.Factory;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.common.domain.UserUseCases;
import javax.inject.Provider;

public final class InAppPurchaseServiceNavigatorImpl_Factory
    implements Factory<InAppPurchaseServiceNavigatorImpl> {
  private final Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider;

  private final Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider;

  /**
   * The YooKassa input arrives in two separate slots: this interface-typed service use cases and
   * the web use cases below. Each has its own provider and is resolved independently.
   */
  private final Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider;

  /**
   * Typed by a concrete class rather than an interface, so the provider must yield a
   * YooKassaWebUseCases or a subclass of it.
   */
  private final Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  /**
   * Only stores the five providers; none is asked until get() or provideInstance runs.
   */
  public InAppPurchaseServiceNavigatorImpl_Factory(
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider,
      Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.huaweiBillingServiceUseCasesProvider = huaweiBillingServiceUseCasesProvider;
    this.googleBillingServiceUseCasesProvider = googleBillingServiceUseCasesProvider;
    this.yooKassaBillingServiceUseCasesProvider = yooKassaBillingServiceUseCasesProvider;
    this.yooKassaWebUseCasesProvider = yooKassaWebUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public InAppPurchaseServiceNavigatorImpl get() {
    // Delegates with the fields in declaration order, which is also the constructor order of
    // InAppPurchaseServiceNavigatorImpl.
    return provideInstance(
        huaweiBillingServiceUseCasesProvider,
        googleBillingServiceUseCasesProvider,
        yooKassaBillingServiceUseCasesProvider,
        yooKassaWebUseCasesProvider,
        userUseCasesProvider);
  }

  public static InAppPurchaseServiceNavigatorImpl provideInstance(
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider,
      Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    // Providers are resolved left to right, Huawei first and user use cases last, once each per
    // call. A provider that throws stops the build before later ones are asked.
    return new InAppPurchaseServiceNavigatorImpl(
        huaweiBillingServiceUseCasesProvider.get(),
        googleBillingServiceUseCasesProvider.get(),
        yooKassaBillingServiceUseCasesProvider.get(),
        yooKassaWebUseCasesProvider.get(),
        userUseCasesProvider.get());
  }

  /**
   * Returns a new factory on every call. Two factories over the same providers behave the same,
   * since they hold nothing else.
   */
  public static InAppPurchaseServiceNavigatorImpl_Factory create(
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider,
      Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new InAppPurchaseServiceNavigatorImpl_Factory(
        huaweiBillingServiceUseCasesProvider,
        googleBillingServiceUseCasesProvider,
        yooKassaBillingServiceUseCasesProvider,
        yooKassaWebUseCasesProvider,
        userUseCasesProvider);
  }

  /**
   * No provider is consulted: the exact references given here reach the constructor.
   */
  public static InAppPurchaseServiceNavigatorImpl newInAppPurchaseServiceNavigatorImpl(
      IHuaweiBillingServiceUseCases huaweiBillingServiceUseCases,
      IGoogleBillingServiceUseCases googleBillingServiceUseCases,
      IYooKassaBillingServiceUseCases yooKassaBillingServiceUseCases,
      YooKassaWebUseCases yooKassaWebUseCases,
      UserUseCases userUseCases) {
    return new InAppPurchaseServiceNavigatorImpl(
        huaweiBillingServiceUseCases,
        googleBillingServiceUseCases,
        yooKassaBillingServiceUseCases,
        yooKassaWebUseCases,
        userUseCases);
  }
}
