/*
 * Dagger factory for AccountRepository: get asks the provider for an AccountServerDataSource and
 * builds a new repository around it on each call. create wraps a provider in a factory, and
 * newAccountRepository builds one from a ready data source.
 */
package drug.vokrug.account.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountServerDataSource> serverDataSourceProvider;

  public AccountRepository_Factory(Provider<AccountServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AccountRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static AccountRepository provideInstance(
      Provider<AccountServerDataSource> serverDataSourceProvider) {
    // The provider is asked only here, so whether the data source is shared depends on what that
    // provider returns.
    return new AccountRepository(serverDataSourceProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<AccountServerDataSource> serverDataSourceProvider) {
    return new AccountRepository_Factory(serverDataSourceProvider);
  }

  public static AccountRepository newAccountRepository(AccountServerDataSource serverDataSource) {
    return new AccountRepository(serverDataSource);
  }
}
