/*
 * Supplies IAccountRepository by taking an AccountRepository from the injected provider and
 * passing it through UserModule.provideAccountRepository. Callers therefore depend on the
 * interface, and the module decides which concrete object stands behind it.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.account.data.AccountRepository;
import drug.vokrug.account.domain.IAccountRepository;
import javax.inject.Provider;

public final class UserModule_ProvideAccountRepositoryFactory
    implements Factory<IAccountRepository> {
  /**
   * The module whose provide method runs on every request. The field is final, so the factory
   * keeps the same module for its whole lifetime.
   */
  private final UserModule module;

  /**
   * Source of the concrete repository. It is queried again on each get().
   */
  private final Provider<AccountRepository> repositoryProvider;

  public UserModule_ProvideAccountRepositoryFactory(
      UserModule module, Provider<AccountRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IAccountRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IAccountRepository provideInstance(
      UserModule module, Provider<AccountRepository> repositoryProvider) {
    return proxyProvideAccountRepository(module, repositoryProvider.get());
  }

  public static UserModule_ProvideAccountRepositoryFactory create(
      UserModule module, Provider<AccountRepository> repositoryProvider) {
    return new UserModule_ProvideAccountRepositoryFactory(module, repositoryProvider);
  }

  /**
   * If the module method returns null, this fails fast with a NullPointerException instead of
   * passing the null on to consumers.
   */
  public static IAccountRepository proxyProvideAccountRepository(
      UserModule instance, AccountRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideAccountRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
