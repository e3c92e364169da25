/*
 * Dagger factory that assembles BillingUseCasesImpl from twelve dependencies, among them the four
 * payment channel use cases (YooKassa, Google, Huawei and Qiwi), the billing and balance
 * repositories, and login and config services. The constructor only stores providers. get() and
 * provideInstance() resolve all twelve in declared order and build a new BillingUseCasesImpl on
 * every call. create() is the provider-based entry point, and newBillingUseCasesImpl() takes
 * already resolved values in the same order.
 */
package drug.vokrug.billing.domain;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.sales.domain.SalesUseCases;
import dagger.internal.Factory;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.payments.impl.Billing;
import javax.inject.Provider;

public final class BillingUseCasesImpl_Factory implements Factory<BillingUseCasesImpl> {
  /**
   * Each field holds a provider, not a value, so building the factory resolves none of the twelve
   * dependencies; they are resolved only in provideInstance().
   */
  private final Provider<Billing> billingProvider;

  private final Provider<SalesUseCases> salesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<ILoginService> loginServiceProvider;

  /**
   * IBillingRepository has no import, so it resolves in this package, drug.vokrug.billing.domain,
   * unlike IBalanceRepository from drug.vokrug.billing.
   */
  private final Provider<IBillingRepository> billingRepositoryProvider;

  /**
   * Typed by the ILoginCounterUseCases interface from the login package.
   * LoginCounterUseCases_Factory builds the LoginCounterUseCases class, and whether that is what
   * this provider returns depends on the bindings.
   */
  private final Provider<ILoginCounterUseCases> loginCounterUseCasesProvider;

  /**
   * The four payment channel providers (YooKassa, Google, Huawei, Qiwi) are typed by
   * com.lannetia.billing interfaces, so the use cases reach each channel only through its
   * interface.
   */
  private final Provider<IYooKassaBillingServiceUseCases> yooKassaProvider;

  private final Provider<IGoogleBillingServiceUseCases> googleProvider;

  private final Provider<IHuaweiBillingServiceUseCases> huaweiProvider;

  private final Provider<IQiwiBillingUseCases> qiwiProvider;

  /**
   * IBalanceRepository is also a dependency of the Google and Huawei billing use cases; whether
   * all three get one instance depends on the provider bindings.
   */
  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  /**
   * Stores the twelve providers without calling any of them, so constructing the factory triggers
   * nothing on the dependencies.
   */
  public BillingUseCasesImpl_Factory(
      Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaProvider,
      Provider<IGoogleBillingServiceUseCases> googleProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiProvider,
      Provider<IQiwiBillingUseCases> qiwiProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.billingProvider = billingProvider;
    this.salesProvider = salesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.loginCounterUseCasesProvider = loginCounterUseCasesProvider;
    this.yooKassaProvider = yooKassaProvider;
    this.googleProvider = googleProvider;
    this.huaweiProvider = huaweiProvider;
    this.qiwiProvider = qiwiProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public BillingUseCasesImpl get() {
    // Forwards every stored provider to provideInstance(), so each get() builds a separate
    // BillingUseCasesImpl.
    return provideInstance(
        billingProvider,
        salesProvider,
        configUseCasesProvider,
        currentUserInfoProvider,
        loginServiceProvider,
        billingRepositoryProvider,
        loginCounterUseCasesProvider,
        yooKassaProvider,
        googleProvider,
        huaweiProvider,
        qiwiProvider,
        balanceRepositoryProvider);
  }

  public static BillingUseCasesImpl provideInstance(
      Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaProvider,
      Provider<IGoogleBillingServiceUseCases> googleProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiProvider,
      Provider<IQiwiBillingUseCases> qiwiProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // Each provider is read exactly once, left to right in constructor order. Adding or reordering
    // a constructor parameter means this call, the constructor, create() and
    // newBillingUseCasesImpl() must change together.
    return new BillingUseCasesImpl(
        billingProvider.get(),
        salesProvider.get(),
        configUseCasesProvider.get(),
        currentUserInfoProvider.get(),
        loginServiceProvider.get(),
        billingRepositoryProvider.get(),
        loginCounterUseCasesProvider.get(),
        yooKassaProvider.get(),
        googleProvider.get(),
        huaweiProvider.get(),
        qiwiProvider.get(),
        balanceRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given providers; no dependency is resolved
   * until get() is called.
   */
  public static BillingUseCasesImpl_Factory create(
      Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaProvider,
      Provider<IGoogleBillingServiceUseCases> googleProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiProvider,
      Provider<IQiwiBillingUseCases> qiwiProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new BillingUseCasesImpl_Factory(
        billingProvider,
        salesProvider,
        configUseCasesProvider,
        currentUserInfoProvider,
        loginServiceProvider,
        billingRepositoryProvider,
        loginCounterUseCasesProvider,
        yooKassaProvider,
        googleProvider,
        huaweiProvider,
        qiwiProvider,
        balanceRepositoryProvider);
  }

  /**
   * Builds directly from resolved values in the same twelve-argument order as the constructor,
   * bypassing providers.
   */
  public static BillingUseCasesImpl newBillingUseCasesImpl(
      Billing billing,
      SalesUseCases sales,
      IConfigUseCases configUseCases,
      CurrentUserInfo currentUserInfo,
      ILoginService loginService,
      IBillingRepository billingRepository,
      ILoginCounterUseCases loginCounterUseCases,
      IYooKassaBillingServiceUseCases yooKassa,
      IGoogleBillingServiceUseCases google,
      IHuaweiBillingServiceUseCases huawei,
      IQiwiBillingUseCases qiwi,
      IBalanceRepository balanceRepository) {
    return new BillingUseCasesImpl(
        billing,
        sales,
        configUseCases,
        currentUserInfo,
        loginService,
        billingRepository,
        loginCounterUseCases,
        yooKassa,
        google,
        huawei,
        qiwi,
        balanceRepository);
  }
}
