/*
 * Assembles SalesUseCases from nine dependencies. These are the sales repository, date-time,
 * config, prefs and login counter use cases, and four payment service use cases: Google, Huawei,
 * YooKassa and Qiwi billing. The constructor stores one provider per dependency. get() forwards
 * them to provideInstance, which resolves each provider and calls the SalesUseCases constructor.
 * create builds the factory from providers, and newSalesUseCases skips providers and takes
 * resolved instances. The same nine types appear, in the same order, in every method.
 */
package com.lannetia.billing.sales.domain;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class SalesUseCases_Factory implements Factory<SalesUseCases> {
  /**
   * Typed by the ISalesRepository interface, so any binding of that interface is accepted, not
   * only a particular repository class.
   */
  private final Provider<ISalesRepository> repositoryProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<ILoginCounterUseCases> loginCounterUseCasesProvider;

  /**
   * These four providers each supply one payment service's use cases. All four are resolved on
   * every get(), whichever service is later used.
   */
  private final Provider<IGoogleBillingServiceUseCases> googleBillingServiceProvider;

  private final Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceProvider;

  private final Provider<IYooKassaBillingServiceUseCases> yookassaBillingServiceProvider;

  private final Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() or provideInstance runs.
   */
  public SalesUseCases_Factory(Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceProvider,
      Provider<IYooKassaBillingServiceUseCases> yookassaBillingServiceProvider,
      Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.loginCounterUseCasesProvider = loginCounterUseCasesProvider;
    this.googleBillingServiceProvider = googleBillingServiceProvider;
    this.huaweiBillingServiceProvider = huaweiBillingServiceProvider;
    this.yookassaBillingServiceProvider = yookassaBillingServiceProvider;
    this.qiwiBillingUseCasesProvider = qiwiBillingUseCasesProvider;
  }

  @Override
  public SalesUseCases get() {
    // Delegates to the static provideInstance so that get() and direct static use share one
    // construction path.
    return provideInstance(repositoryProvider, dateTimeUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, loginCounterUseCasesProvider, googleBillingServiceProvider, huaweiBillingServiceProvider, yookassaBillingServiceProvider, qiwiBillingUseCasesProvider);
  }

  public static SalesUseCases provideInstance(
      Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceProvider,
      Provider<IYooKassaBillingServiceUseCases> yookassaBillingServiceProvider,
      Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider) {
    // Each provider is read once per call, from left to right. If any provider throws, no
    // SalesUseCases is built and the exception propagates to the caller.
    return new SalesUseCases(repositoryProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), prefsUseCasesProvider.get(), loginCounterUseCasesProvider.get(), googleBillingServiceProvider.get(), huaweiBillingServiceProvider.get(), yookassaBillingServiceProvider.get(), qiwiBillingUseCasesProvider.get());
  }

  /**
   * Creates a factory around the given providers without resolving them. The parameter order must
   * match the constructor, or providers of different types would not compile into the wrong slots,
   * because each slot is typed.
   */
  public static SalesUseCases_Factory create(Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceProvider,
      Provider<IYooKassaBillingServiceUseCases> yookassaBillingServiceProvider,
      Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider) {
    return new SalesUseCases_Factory(repositoryProvider, dateTimeUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, loginCounterUseCasesProvider, googleBillingServiceProvider, huaweiBillingServiceProvider, yookassaBillingServiceProvider, qiwiBillingUseCasesProvider);
  }

  /**
   * Builds SalesUseCases directly from instances that are already resolved. Arguments pass through
   * unchanged, in the order the constructor declares.
   */
  public static SalesUseCases newSalesUseCases(ISalesRepository repository,
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases, ILoginCounterUseCases loginCounterUseCases,
      IGoogleBillingServiceUseCases googleBillingServiceUseCases,
      IHuaweiBillingServiceUseCases huaweiBillingServiceUseCases,
      IYooKassaBillingServiceUseCases yookassaBillingServiceUseCases,
      IQiwiBillingUseCases qiwiBillingUseCases) {
    return new SalesUseCases(repository, dateTimeUseCases, configUseCases, prefsUseCases, loginCounterUseCases, googleBillingServiceUseCases, huaweiBillingServiceUseCases, yookassaBillingServiceUseCases, qiwiBillingUseCases);
  }
}
