/*
 * Dagger factory for HuaweiBillingUseCasesImpl, taking the same six dependency types as the Google
 * billing use cases except that the purchase repository is HuaweiInAppPurchaseRepository. The
 * constructor only stores providers. get() and provideInstance() read all six in constructor order
 * and construct a new instance per call. create() wraps providers, and
 * newHuaweiBillingUseCasesImpl() takes resolved values in the same order.
 */
package drug.vokrug.billing.domain.huawei;

import android.content.Context;
import com.lannetia.core.domain.ICoreServiceUseCases;
import dagger.internal.Factory;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class HuaweiBillingUseCasesImpl_Factory implements Factory<HuaweiBillingUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<ICoreServiceUseCases> servicesUseCasesProvider;

  /**
   * The purchase repository is requested as the concrete HuaweiInAppPurchaseRepository class
   * rather than the InAppPurchaseRepository interface, so only a binding of that class or a
   * subclass fits; HuaweiInAppPurchaseRepository_Factory builds that class.
   */
  private final Provider<HuaweiInAppPurchaseRepository> iapRepositoryProvider;

  /**
   * The Google billing use cases factory also requests the Context type; which Context each
   * receives depends on the bindings.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Only assigns the six providers; nothing is resolved until get() or provideInstance() runs.
   */
  public HuaweiBillingUseCasesImpl_Factory(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<HuaweiInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.servicesUseCasesProvider = servicesUseCasesProvider;
    this.iapRepositoryProvider = iapRepositoryProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public HuaweiBillingUseCasesImpl get() {
    return provideInstance(
        userUseCasesProvider,
        balanceRepositoryProvider,
        servicesUseCasesProvider,
        iapRepositoryProvider,
        contextProvider,
        configUseCasesProvider);
  }

  public static HuaweiBillingUseCasesImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<HuaweiInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Six providers are read once each, left to right. The argument order here must stay in step
    // with the constructor, create() and newHuaweiBillingUseCasesImpl().
    return new HuaweiBillingUseCasesImpl(
        userUseCasesProvider.get(),
        balanceRepositoryProvider.get(),
        servicesUseCasesProvider.get(),
        iapRepositoryProvider.get(),
        contextProvider.get(),
        configUseCasesProvider.get());
  }

  /**
   * Returns a new factory per call that only holds the providers; no dependency is resolved until
   * get().
   */
  public static HuaweiBillingUseCasesImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<HuaweiInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new HuaweiBillingUseCasesImpl_Factory(
        userUseCasesProvider,
        balanceRepositoryProvider,
        servicesUseCasesProvider,
        iapRepositoryProvider,
        contextProvider,
        configUseCasesProvider);
  }

  public static HuaweiBillingUseCasesImpl newHuaweiBillingUseCasesImpl(
      IUserUseCases userUseCases,
      IBalanceRepository balanceRepository,
      ICoreServiceUseCases servicesUseCases,
      HuaweiInAppPurchaseRepository iapRepository,
      Context context,
      IConfigUseCases configUseCases) {
    // Passes the resolved values straight to the constructor in the same six-argument order, with
    // no providers involved.
    return new HuaweiBillingUseCasesImpl(
        userUseCases, balanceRepository, servicesUseCases, iapRepository, context, configUseCases);
  }
}
