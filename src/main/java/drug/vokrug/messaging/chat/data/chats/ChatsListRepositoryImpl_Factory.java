/*
 * Hands out ChatsListRepositoryImpl objects built from a chat-list server data source and an Rx
 * schedulers provider, each taken from its own Provider. get and the static provideInstance build
 * the object the same way: they call get on both providers in argument order and pass the results
 * to the constructor. create builds the factory from providers.
 */
package drug.vokrug.messaging.chat.data.chats;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.data.RxSchedulersProvider;

import javax.inject.Provider;

public final class ChatsListRepositoryImpl_Factory implements Factory<ChatsListRepositoryImpl> {
  private final Provider<IChatListServerDataSource> serverDataSourceProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public ChatsListRepositoryImpl_Factory(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ChatsListRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider, rxSchedulersProvider);
  }

  public static ChatsListRepositoryImpl provideInstance(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // Providers are only asked here, on every call, not when the factory is created, so a failing
    // provider shows up on first use.
    return new ChatsListRepositoryImpl(serverDataSourceProvider.get(), rxSchedulersProvider.get());
  }

  public static ChatsListRepositoryImpl_Factory create(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new ChatsListRepositoryImpl_Factory(serverDataSourceProvider, rxSchedulersProvider);
  }

  /**
   * Calls the constructor directly for callers that hold resolved dependencies; nothing is cached.
   */
  public static ChatsListRepositoryImpl newChatsListRepositoryImpl(
      IChatListServerDataSource serverDataSource, RxSchedulersProvider rxSchedulersProvider) {
    return new ChatsListRepositoryImpl(serverDataSource, rxSchedulersProvider);
  }
}
