/*
 * Produces the IGoogleBillingServiceUseCases binding by handing a GoogleBillingServiceUseCasesImpl
 * to UserModule.provideGoogleBillingUseCases. The factory keeps the module and the provider as
 * final fields set once in the constructor. get, provideInstance and the proxy call each other in
 * that order. The static methods take their inputs as arguments, so they work without a factory
 * instance.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.domain.google.GoogleBillingServiceUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideGoogleBillingUseCasesFactory
    implements Factory<IGoogleBillingServiceUseCases> {
  private final UserModule module;

  private final Provider<GoogleBillingServiceUseCasesImpl> useCasesProvider;

  public UserModule_ProvideGoogleBillingUseCasesFactory(
      UserModule module, Provider<GoogleBillingServiceUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IGoogleBillingServiceUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IGoogleBillingServiceUseCases provideInstance(
      UserModule module, Provider<GoogleBillingServiceUseCasesImpl> useCasesProvider) {
    // The provider is resolved here, before the module method runs.
    return proxyProvideGoogleBillingUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideGoogleBillingUseCasesFactory create(
      UserModule module, Provider<GoogleBillingServiceUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideGoogleBillingUseCasesFactory(module, useCasesProvider);
  }

  public static IGoogleBillingServiceUseCases proxyProvideGoogleBillingUseCases(
      UserModule instance, GoogleBillingServiceUseCasesImpl useCases) {
    // Returns the module's value unchanged unless it is null, which throws a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideGoogleBillingUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
