/*
 * Resolves IChatsServerDataSource by fetching a ChatsServerDataSourceImpl from its provider.
 * UserModule.provideChatsServerDataSource then decides the injected value, which must not be null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.chats.ChatsServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.chats.IChatsServerDataSource;
import javax.inject.Provider;

public final class UserModule_ProvideChatsServerDataSourceFactory
    implements Factory<IChatsServerDataSource> {
  /**
   * Held for the lifetime of the factory. Its provide method is called on each request.
   */
  private final UserModule module;

  /**
   * Supplier of the concrete data source, queried lazily on each get().
   */
  private final Provider<ChatsServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideChatsServerDataSourceFactory(
      UserModule module, Provider<ChatsServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IChatsServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  /**
   * Order of steps: provider lookup, then the module call, then the null check inside the proxy.
   */
  public static IChatsServerDataSource provideInstance(
      UserModule module, Provider<ChatsServerDataSourceImpl> dataSourceProvider) {
    return proxyProvideChatsServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideChatsServerDataSourceFactory create(
      UserModule module, Provider<ChatsServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideChatsServerDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * A null return from the module raises a NullPointerException here instead of reaching
   * consumers.
   */
  public static IChatsServerDataSource proxyProvideChatsServerDataSource(
      UserModule instance, ChatsServerDataSourceImpl dataSource) {
    return Preconditions.checkNotNull(
        instance.provideChatsServerDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
