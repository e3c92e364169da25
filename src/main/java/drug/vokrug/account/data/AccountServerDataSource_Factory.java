/*
 * Dagger factory for AccountServerDataSource: get takes an IServerDataSource from its provider and
 * wraps it in a new data source on each call. create builds the factory from a provider, and
 * newAccountServerDataSource skips the provider when an instance is at hand.
 */
package drug.vokrug.account.data;

import dagger.internal.Factory;
import drug.vokrug.server.data.IServerDataSource;
import javax.inject.Provider;

public final class AccountServerDataSource_Factory implements Factory<AccountServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public AccountServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AccountServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static AccountServerDataSource provideInstance(Provider<IServerDataSource> serverDataSourceProvider) {
    // The data source gets whatever IServerDataSource implementation the provider returns.
    return new AccountServerDataSource(serverDataSourceProvider.get());
  }

  public static AccountServerDataSource_Factory create(Provider<IServerDataSource> serverDataSourceProvider) {
    return new AccountServerDataSource_Factory(serverDataSourceProvider);
  }

  public static AccountServerDataSource newAccountServerDataSource(IServerDataSource serverDataSource) {
    return new AccountServerDataSource(serverDataSource);
  }
}
