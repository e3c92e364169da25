/*
 * Dagger factory for AccountUseCases: each get builds new use cases around the IAccountRepository
 * that the provider returns. create makes the factory, and newAccountUseCases builds from a
 * repository already in hand.
 */
package drug.vokrug.account.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountUseCases_Factory implements Factory<AccountUseCases> {
  private final Provider<IAccountRepository> repositoryProvider;

  public AccountUseCases_Factory(Provider<IAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountUseCases get() {
    return provideInstance(repositoryProvider);
  }

  public static AccountUseCases provideInstance(Provider<IAccountRepository> repositoryProvider) {
    // The dependency is the interface, so any bound repository implementation works.
    return new AccountUseCases(repositoryProvider.get());
  }

  public static AccountUseCases_Factory create(Provider<IAccountRepository> repositoryProvider) {
    return new AccountUseCases_Factory(repositoryProvider);
  }

  public static AccountUseCases newAccountUseCases(IAccountRepository repository) {
    return new AccountUseCases(repository);
  }
}
