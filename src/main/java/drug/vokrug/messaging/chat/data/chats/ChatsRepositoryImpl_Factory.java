/*
 * Builds ChatsRepositoryImpl objects from three Providers: a chats server data source, an Rx
 * schedulers provider and user use cases. get defers to the static provideInstance, which resolves
 * all three providers and calls the constructor. create wraps providers into a factory, while
 * newChatsRepositoryImpl skips providers for callers that already have the dependencies.
 */
package drug.vokrug.messaging.chat.data.chats;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsRepositoryImpl_Factory implements Factory<ChatsRepositoryImpl> {
  private final Provider<IChatsServerDataSource> serverDataSourceProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatsRepositoryImpl_Factory(Provider<IChatsServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatsRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider, rxSchedulersProvider, userUseCasesProvider);
  }

  public static ChatsRepositoryImpl provideInstance(
      Provider<IChatsServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider, Provider<IUserUseCases> userUseCasesProvider) {
    // Resolves the server data source, the schedulers and the user use cases left to right, as
    // Java evaluates arguments, then builds a new repository; repeated calls give distinct
    // repositories.
    return new ChatsRepositoryImpl(serverDataSourceProvider.get(), rxSchedulersProvider.get(), userUseCasesProvider.get());
  }

  public static ChatsRepositoryImpl_Factory create(
      Provider<IChatsServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatsRepositoryImpl_Factory(serverDataSourceProvider, rxSchedulersProvider, userUseCasesProvider);
  }

  /**
   * Takes the three dependencies in the constructor's own order, bypassing any Provider.
   */
  public static ChatsRepositoryImpl newChatsRepositoryImpl(
      IChatsServerDataSource serverDataSource, RxSchedulersProvider rxSchedulersProvider,
      IUserUseCases userUseCases) {
    return new ChatsRepositoryImpl(serverDataSource, rxSchedulersProvider, userUseCases);
  }
}
