/*
 * Dagger factory that builds Billing from seven providers: the Huawei, Google, YooKassa and Qiwi
 * billing use cases, the paid service repository, the login service and a Context. get delegates
 * to provideInstance, which calls each provider's get once and passes the results to the Billing
 * constructor in a fixed order, so each get produces a new Billing. create wraps the providers in
 * a factory, and newBilling builds Billing from ready-made instances with no providers involved.
 */
package drug.vokrug.utils.payments.impl;

import android.content.Context;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;

import dagger.internal.Factory;

import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.login.ILoginService;

import javax.inject.Provider;

/**
 * Holds providers, not instances, so nothing is resolved until get is called.
 */
public final class Billing_Factory implements Factory<Billing> {
  private final Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider;
  private final Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider;
  private final Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider;
  private final Provider<IPaidServiceRepository> paidServiceRepositoryProvider;
  private final Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider;
  private final Provider<ILoginService> loginServiceProvider;
  private final Provider<Context> contextProvider;

  /**
   * Each provider is stored as given, and none is called here.
   */
  public Billing_Factory(Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider, Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider, Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider, Provider<IPaidServiceRepository> paidServiceRepositoryProvider, Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider, Provider<ILoginService> loginServiceProvider, Provider<Context> contextProvider) {
    this.huaweiBillingServiceUseCasesProvider = huaweiBillingServiceUseCasesProvider;
    this.googleBillingServiceUseCasesProvider = googleBillingServiceUseCasesProvider;
    this.yooKassaBillingServiceUseCasesProvider = yooKassaBillingServiceUseCasesProvider;
    this.paidServiceRepositoryProvider = paidServiceRepositoryProvider;
    this.qiwiBillingUseCasesProvider = qiwiBillingUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Billing get() {
    return provideInstance(huaweiBillingServiceUseCasesProvider, googleBillingServiceUseCasesProvider, yooKassaBillingServiceUseCasesProvider, paidServiceRepositoryProvider, qiwiBillingUseCasesProvider, loginServiceProvider, contextProvider);
  }

  /**
   * Static so that Billing can be built from providers without a factory instance. Java evaluates
   * arguments left to right, so the provider get calls run Huawei first and Context last.
   */
  public static Billing provideInstance(Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider, Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider, Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider, Provider<IPaidServiceRepository> paidServiceRepositoryProvider, Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider, Provider<ILoginService> loginServiceProvider, Provider<Context> contextProvider) {
    return new Billing(huaweiBillingServiceUseCasesProvider.get(), googleBillingServiceUseCasesProvider.get(), yooKassaBillingServiceUseCasesProvider.get(), paidServiceRepositoryProvider.get(), qiwiBillingUseCasesProvider.get(), loginServiceProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; no provider is called until get runs on the returned factory.
   */
  public static Billing_Factory create(Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider, Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider, Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider, Provider<IPaidServiceRepository> paidServiceRepositoryProvider, Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider, Provider<ILoginService> loginServiceProvider, Provider<Context> contextProvider) {
    return new Billing_Factory(huaweiBillingServiceUseCasesProvider, googleBillingServiceUseCasesProvider, yooKassaBillingServiceUseCasesProvider, paidServiceRepositoryProvider, qiwiBillingUseCasesProvider, loginServiceProvider, contextProvider);
  }

  /**
   * Takes already resolved instances and passes them straight to the Billing constructor in the
   * same order as provideInstance.
   */
  public static Billing newBilling(IHuaweiBillingServiceUseCases huaweiBillingServiceUseCases, IGoogleBillingServiceUseCases googleBillingServiceUseCases, IYooKassaBillingServiceUseCases yooKassaBillingServiceUseCases, IPaidServiceRepository paidServiceRepository, IQiwiBillingUseCases qiwiBillingUseCases, ILoginService loginService, Context context) {
    return new Billing(huaweiBillingServiceUseCases, googleBillingServiceUseCases, yooKassaBillingServiceUseCases, paidServiceRepository, qiwiBillingUseCases, loginService, context);
  }
}
