/*
 * Exposes the billing service use-cases interface to the graph. get() takes the implementation
 * object from useCasesProvider, passes it to the matching provides method on UserModule, and
 * returns that method's result after a null check. The factory keeps only the module and the
 * provider, so every call repeats the same lookup.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.domain.yookassa.YooKassaBillingServiceUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideYooKassaBillingUseCasesFactory
    implements Factory<IYooKassaBillingServiceUseCases> {
  private final UserModule module;

  /**
   * Supplies the concrete implementation handed to the module. It is resolved on each get(), not
   * at construction.
   */
  private final Provider<YooKassaBillingServiceUseCasesImpl> useCasesProvider;

  public UserModule_ProvideYooKassaBillingUseCasesFactory(
      UserModule module, Provider<YooKassaBillingServiceUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IYooKassaBillingServiceUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IYooKassaBillingServiceUseCases provideInstance(
      UserModule module, Provider<YooKassaBillingServiceUseCasesImpl> useCasesProvider) {
    return proxyProvideYooKassaBillingUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideYooKassaBillingUseCasesFactory create(
      UserModule module, Provider<YooKassaBillingServiceUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideYooKassaBillingUseCasesFactory(module, useCasesProvider);
  }

  public static IYooKassaBillingServiceUseCases proxyProvideYooKassaBillingUseCases(
      UserModule instance, YooKassaBillingServiceUseCasesImpl useCases) {
    // A null from the module is thrown as a NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideYooKassaBillingUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
