/*
 * Supplies ChatsServerDataSourceImpl objects from a server data source provider and a user use
 * cases provider. get goes through the static provideInstance, which calls get on both providers
 * and builds the object. create builds the factory itself, and newChatsServerDataSourceImpl
 * constructs directly from resolved values.
 */
package drug.vokrug.messaging.chat.data.chats;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsServerDataSourceImpl_Factory implements Factory<ChatsServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatsServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatsServerDataSourceImpl get() {
    // Every call creates a new data source; no instance is kept between calls.
    return provideInstance(serverDataSourceProvider, userUseCasesProvider);
  }

  public static ChatsServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatsServerDataSourceImpl(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ChatsServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatsServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  /**
   * For callers that already resolved both dependencies, so no provider is asked.
   */
  public static ChatsServerDataSourceImpl newChatsServerDataSourceImpl(
      IServerDataSource serverDataSource, IUserUseCases userUseCases) {
    return new ChatsServerDataSourceImpl(serverDataSource, userUseCases);
  }
}
