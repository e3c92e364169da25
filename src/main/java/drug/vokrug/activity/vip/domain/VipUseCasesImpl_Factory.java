/*
 * Builds VipUseCasesImpl objects for Dagger from five providers: current user info, config use
 * cases, user use cases, billing and the VIP repository. The factory only stores the providers,
 * which come in through create or the constructor. Each call to get resolves every provider again
 * through provideInstance and passes the results to the constructor in a fixed order.
 * newVipUseCasesImpl is for callers that already hold all five dependencies and need no providers.
 */
package drug.vokrug.activity.vip.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.impl.Billing;

import javax.inject.Provider;

public final class VipUseCasesImpl_Factory implements Factory<VipUseCasesImpl> {
  /**
   * Providers are kept unresolved so nothing is built until get is called. Whether a get returns a
   * shared or a new object depends on how that provider is bound.
   */
  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<IVipRepository> vipRepositoryProvider;

  public VipUseCasesImpl_Factory(Provider<CurrentUserInfo> currentUserProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<Billing> billingProvider, Provider<IVipRepository> vipRepositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingProvider = billingProvider;
    this.vipRepositoryProvider = vipRepositoryProvider;
  }

  @Override
  public VipUseCasesImpl get() {
    // Nothing is cached here, so each call builds a new VipUseCasesImpl. Its dependencies may
    // still be shared if their providers are scoped.
    return provideInstance(currentUserProvider, configUseCasesProvider, userUseCasesProvider, billingProvider, vipRepositoryProvider);
  }

  public static VipUseCasesImpl provideInstance(
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<Billing> billingProvider,
      Provider<IVipRepository> vipRepositoryProvider) {
    // Arguments are evaluated left to right, so providers are resolved as current user, config,
    // user use cases, billing, repository. If one of them throws, the later ones are never asked.
    return new VipUseCasesImpl(currentUserProvider.get(), configUseCasesProvider.get(), userUseCasesProvider.get(), billingProvider.get(), vipRepositoryProvider.get());
  }

  public static VipUseCasesImpl_Factory create(Provider<CurrentUserInfo> currentUserProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<Billing> billingProvider, Provider<IVipRepository> vipRepositoryProvider) {
    return new VipUseCasesImpl_Factory(currentUserProvider, configUseCasesProvider, userUseCasesProvider, billingProvider, vipRepositoryProvider);
  }

  public static VipUseCasesImpl newVipUseCasesImpl(CurrentUserInfo currentUser,
      IConfigUseCases configUseCases, IUserUseCases userUseCases, Billing billing,
      IVipRepository vipRepository) {
    return new VipUseCasesImpl(currentUser, configUseCases, userUseCases, billing, vipRepository);
  }
}
