/*
 * Supplies IQiwiBillingUseCases, an interface from the com.lannetia.billing package, backed by the
 * app's QiwiBillingUseCases through UserModule.provideQiwiBillingUseCases. The constructor and
 * create only store the module and the provider. Each get calls provideInstance, which reads the
 * provider, and then the static proxy method, which invokes the module and refuses a null result.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.IQiwiBillingUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.domain.qiwi.QiwiBillingUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideQiwiBillingUseCasesFactory
    implements Factory<IQiwiBillingUseCases> {
  private final UserModule module;

  private final Provider<QiwiBillingUseCases> useCasesProvider;

  public UserModule_ProvideQiwiBillingUseCasesFactory(
      UserModule module, Provider<QiwiBillingUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IQiwiBillingUseCases get() {
    // The whole chain runs for every request, and nothing is cached here.
    return provideInstance(module, useCasesProvider);
  }

  public static IQiwiBillingUseCases provideInstance(
      UserModule module, Provider<QiwiBillingUseCases> useCasesProvider) {
    return proxyProvideQiwiBillingUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideQiwiBillingUseCasesFactory create(
      UserModule module, Provider<QiwiBillingUseCases> useCasesProvider) {
    return new UserModule_ProvideQiwiBillingUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Throws a NullPointerException with the message below if provideQiwiBillingUseCases returns
   * null.
   */
  public static IQiwiBillingUseCases proxyProvideQiwiBillingUseCases(
      UserModule instance, QiwiBillingUseCases useCases) {
    return Preconditions.checkNotNull(
        instance.provideQiwiBillingUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
