/*
 * Dagger factory that builds PaidMessagesServerDataSourceImpl from a provider of
 * IServerDataSource, its only dependency. get() delegates to provideInstance, which resolves the
 * provider and calls the constructor. create wraps a provider, and
 * newPaidMessagesServerDataSourceImpl takes the server data source directly.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;
import drug.vokrug.server.data.IServerDataSource;
import javax.inject.Provider;

public final class PaidMessagesServerDataSourceImpl_Factory
    implements Factory<PaidMessagesServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public PaidMessagesServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  /**
   * Constructs a new instance on each call; the factory does not cache it.
   */
  @Override
  public PaidMessagesServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static PaidMessagesServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new PaidMessagesServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static PaidMessagesServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new PaidMessagesServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static PaidMessagesServerDataSourceImpl newPaidMessagesServerDataSourceImpl(
      IServerDataSource serverDataSource) {
    return new PaidMessagesServerDataSourceImpl(serverDataSource);
  }
}
