/*
 * Dagger factory that builds TextMessagesServerDataSourceImpl from a provider of
 * IServerDataSource. get() calls provideInstance, which resolves the provider and passes the
 * result to the constructor. create wraps a provider, and newTextMessagesServerDataSourceImpl
 * builds from a server data source already in hand.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;
import drug.vokrug.server.data.IServerDataSource;
import javax.inject.Provider;

public final class TextMessagesServerDataSourceImpl_Factory
    implements Factory<TextMessagesServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public TextMessagesServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  /**
   * Every call builds a fresh instance and resolves the provider again, so nothing is cached here.
   */
  @Override
  public TextMessagesServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static TextMessagesServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new TextMessagesServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static TextMessagesServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new TextMessagesServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static TextMessagesServerDataSourceImpl newTextMessagesServerDataSourceImpl(
      IServerDataSource serverDataSource) {
    return new TextMessagesServerDataSourceImpl(serverDataSource);
  }
}
