/*
 * Builds MessagesRepositoryImpl objects from four Providers: a messages server data source, a
 * local text-message data source, a text-message server data source and an Rx schedulers provider.
 * get defers to the static provideInstance, which resolves the four providers and passes the
 * results to the constructor. create wraps providers into a factory, and newMessagesRepositoryImpl
 * builds directly from resolved dependencies.
 */
package drug.vokrug.messaging.chat.data.messages;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource;

import javax.inject.Provider;

public final class MessagesRepositoryImpl_Factory implements Factory<MessagesRepositoryImpl> {
  private final Provider<IMessagesServerDataSource> serverDataSourceProvider;

  private final Provider<ITextMessagesLocalDataSource> textMessagesLocalDataSourceProvider;

  private final Provider<ITextMessagesServerDataSource> textMessagesServerDataSourceProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  /**
   * The two server providers have different generic types, so swapping them is a compile error,
   * but each parameter still has to reach the matching constructor slot below.
   */
  public MessagesRepositoryImpl_Factory(
      Provider<IMessagesServerDataSource> serverDataSourceProvider,
      Provider<ITextMessagesLocalDataSource> textMessagesLocalDataSourceProvider,
      Provider<ITextMessagesServerDataSource> textMessagesServerDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.textMessagesLocalDataSourceProvider = textMessagesLocalDataSourceProvider;
    this.textMessagesServerDataSourceProvider = textMessagesServerDataSourceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public MessagesRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider, textMessagesLocalDataSourceProvider, textMessagesServerDataSourceProvider, rxSchedulersProvider);
  }

  public static MessagesRepositoryImpl provideInstance(
      Provider<IMessagesServerDataSource> serverDataSourceProvider,
      Provider<ITextMessagesLocalDataSource> textMessagesLocalDataSourceProvider,
      Provider<ITextMessagesServerDataSource> textMessagesServerDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // Resolves the four providers in this order: messages server, local text store, text server,
    // then schedulers. A new repository is built on every call and none is reused.
    return new MessagesRepositoryImpl(serverDataSourceProvider.get(), textMessagesLocalDataSourceProvider.get(), textMessagesServerDataSourceProvider.get(), rxSchedulersProvider.get());
  }

  public static MessagesRepositoryImpl_Factory create(
      Provider<IMessagesServerDataSource> serverDataSourceProvider,
      Provider<ITextMessagesLocalDataSource> textMessagesLocalDataSourceProvider,
      Provider<ITextMessagesServerDataSource> textMessagesServerDataSourceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new MessagesRepositoryImpl_Factory(serverDataSourceProvider, textMessagesLocalDataSourceProvider, textMessagesServerDataSourceProvider, rxSchedulersProvider);
  }

  /**
   * Same constructor order as provideInstance, with no Provider lookup.
   */
  public static MessagesRepositoryImpl newMessagesRepositoryImpl(
      IMessagesServerDataSource serverDataSource,
      ITextMessagesLocalDataSource textMessagesLocalDataSource,
      ITextMessagesServerDataSource textMessagesServerDataSource,
      RxSchedulersProvider rxSchedulersProvider) {
    return new MessagesRepositoryImpl(serverDataSource, textMessagesLocalDataSource, textMessagesServerDataSource, rxSchedulersProvider);
  }
}
