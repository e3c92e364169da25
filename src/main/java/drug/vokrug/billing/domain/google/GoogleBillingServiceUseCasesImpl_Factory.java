/*
 * Dagger factory for GoogleBillingServiceUseCasesImpl, built from six dependencies: user use
 * cases, the balance repository, core service use cases, the Google purchase repository, an
 * Android Context and config use cases. The constructor only stores providers. get() and
 * provideInstance() read all six in constructor order and construct a new instance per call.
 * create() wraps providers, and newGoogleBillingServiceUseCasesImpl() takes resolved values in the
 * same order.
 */
package drug.vokrug.billing.domain.google;

import android.content.Context;
import com.lannetia.core.domain.ICoreServiceUseCases;
import dagger.internal.Factory;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.data.google.GoogleInAppPurchaseRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class GoogleBillingServiceUseCasesImpl_Factory
    implements Factory<GoogleBillingServiceUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<ICoreServiceUseCases> servicesUseCasesProvider;

  /**
   * The purchase repository is requested as the concrete GoogleInAppPurchaseRepository class
   * rather than the InAppPurchaseRepository interface, so only a binding of that class or a
   * subclass fits; GoogleInAppPurchaseRepository_Factory builds that class.
   */
  private final Provider<GoogleInAppPurchaseRepository> iapRepositoryProvider;

  /**
   * GoogleInAppPurchaseProviderDataSource_Factory also requests the Context type; which Context
   * the two receive depends on the bindings.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Only assigns the six providers; nothing is resolved until get() or provideInstance() runs.
   */
  public GoogleBillingServiceUseCasesImpl_Factory(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<GoogleInAppPurchaseRepository> iapRepositoryProvider,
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
  public GoogleBillingServiceUseCasesImpl get() {
    return provideInstance(
        userUseCasesProvider,
        balanceRepositoryProvider,
        servicesUseCasesProvider,
        iapRepositoryProvider,
        contextProvider,
        configUseCasesProvider);
  }

  public static GoogleBillingServiceUseCasesImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<GoogleInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Six providers are read once each, left to right. The argument order here must stay in step
    // with the constructor, create() and newGoogleBillingServiceUseCasesImpl().
    return new GoogleBillingServiceUseCasesImpl(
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
  public static GoogleBillingServiceUseCasesImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<GoogleInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new GoogleBillingServiceUseCasesImpl_Factory(
        userUseCasesProvider,
        balanceRepositoryProvider,
        servicesUseCasesProvider,
        iapRepositoryProvider,
        contextProvider,
        configUseCasesProvider);
  }

  public static GoogleBillingServiceUseCasesImpl newGoogleBillingServiceUseCasesImpl(
      IUserUseCases userUseCases,
      IBalanceRepository balanceRepository,
      ICoreServiceUseCases servicesUseCases,
      GoogleInAppPurchaseRepository iapRepository,
      Context context,
      IConfigUseCases configUseCases) {
    // Passes the resolved values straight to the constructor in the same six-argument order, with
    // no providers involved.
    return new GoogleBillingServiceUseCasesImpl(
        userUseCases, balanceRepository, servicesUseCases, iapRepository, context, configUseCases);
  }
}
