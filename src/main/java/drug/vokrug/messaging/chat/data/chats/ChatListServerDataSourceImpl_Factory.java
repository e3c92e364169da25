/*
 * Supplies ChatListServerDataSourceImpl objects to Dagger, built from a server data source and
 * user use cases that each come from their own Provider. get goes through the static
 * provideInstance, so the object graph and static callers build the object the same way. create
 * wraps providers into a factory, and newChatListServerDataSourceImpl takes dependencies that are
 * already resolved.
 */
package drug.vokrug.messaging.chat.data.chats;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatListServerDataSourceImpl_Factory implements Factory<ChatListServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatListServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatListServerDataSourceImpl get() {
    // Each call builds a new object and asks both providers again, so this factory caches nothing
    // itself.
    return provideInstance(serverDataSourceProvider, userUseCasesProvider);
  }

  public static ChatListServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatListServerDataSourceImpl(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ChatListServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatListServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold both dependencies.
   */
  public static ChatListServerDataSourceImpl newChatListServerDataSourceImpl(
      IServerDataSource serverDataSource, IUserUseCases userUseCases) {
    return new ChatListServerDataSourceImpl(serverDataSource, userUseCases);
  }
}
