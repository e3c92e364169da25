/*
 * Dagger factory for VipNavigatorImpl. The constructor, or create, stores providers for the
 * current user, VIP use cases, the common navigator and Billing. get passes them to
 * provideInstance, which takes one value from each provider and builds a new navigator. Every get
 * call therefore yields a separate VipNavigatorImpl. newVipNavigatorImpl builds one from values
 * the caller already holds.
 */
package drug.vokrug.activity.vip;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.payments.impl.Billing;

import javax.inject.Provider;

public final class VipNavigatorImpl_Factory implements Factory<VipNavigatorImpl> {
  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<IVipUseCases> vipUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<Billing> billingProvider;

  public VipNavigatorImpl_Factory(
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<IVipUseCases> vipUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Billing> billingProvider) {
    this.currentUserProvider = currentUserProvider;
    this.vipUseCasesProvider = vipUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public VipNavigatorImpl get() {
    // Delegates so that the static path and the instance path construct the same way.
    return provideInstance(currentUserProvider, vipUseCasesProvider, commonNavigatorProvider, billingProvider);
  }

  public static VipNavigatorImpl provideInstance(
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<IVipUseCases> vipUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Billing> billingProvider) {
    // Arguments are passed in constructor order: user, use cases, navigator, billing. Each
    // provider is queried once for each instance.
    return new VipNavigatorImpl(currentUserProvider.get(), vipUseCasesProvider.get(), commonNavigatorProvider.get(), billingProvider.get());
  }

  public static VipNavigatorImpl_Factory create(
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<IVipUseCases> vipUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Billing> billingProvider) {
    // Stores the providers only. No value is taken from them until get.
    return new VipNavigatorImpl_Factory(currentUserProvider, vipUseCasesProvider, commonNavigatorProvider, billingProvider);
  }

  public static VipNavigatorImpl newVipNavigatorImpl(CurrentUserInfo currentUser,
      IVipUseCases vipUseCases, ICommonNavigator commonNavigator, Billing billing) {
    // Skips the providers entirely, for callers that already hold the four dependencies.
    return new VipNavigatorImpl(currentUser, vipUseCases, commonNavigator, billing);
  }
}
