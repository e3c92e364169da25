/*
 * Produces IAccountUseCases for injection. get() asks the provider for an AccountUseCases, hands
 * it to UserModule.provideAccountUseCases, and returns the module's answer after a null check.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.AccountUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideAccountUseCasesFactory implements Factory<IAccountUseCases> {
  private final UserModule module;

  /**
   * The concrete use cases come from here. Whether each call yields a new object depends on how
   * this provider is scoped.
   */
  private final Provider<AccountUseCases> useCasesProvider;

  public UserModule_ProvideAccountUseCasesFactory(
      UserModule module, Provider<AccountUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IAccountUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  /**
   * Static, so a caller holding only the module and the provider can build the value without a
   * factory instance.
   */
  public static IAccountUseCases provideInstance(
      UserModule module, Provider<AccountUseCases> useCasesProvider) {
    return proxyProvideAccountUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideAccountUseCasesFactory create(
      UserModule module, Provider<AccountUseCases> useCasesProvider) {
    return new UserModule_ProvideAccountUseCasesFactory(module, useCasesProvider);
  }

  public static IAccountUseCases proxyProvideAccountUseCases(
      UserModule instance, AccountUseCases useCases) {
    return Preconditions.checkNotNull(
        instance.provideAccountUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
