/*
 * Resolves IChatListServerDataSource for injection. It fetches a ChatListServerDataSourceImpl from
 * its provider and passes it to UserModule.provideChatListServerDataSource, whose result is
 * null-checked before it is returned.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.chats.ChatListServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.chats.IChatListServerDataSource;
import javax.inject.Provider;

public final class UserModule_ProvideChatListServerDataSourceFactory
    implements Factory<IChatListServerDataSource> {
  private final UserModule module;

  /**
   * Supplies the concrete data source. It is queried on each get(), not at construction.
   */
  private final Provider<ChatListServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideChatListServerDataSourceFactory(
      UserModule module, Provider<ChatListServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Each call runs the provider lookup, the module call and the null check again.
   */
  @Override
  public IChatListServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IChatListServerDataSource provideInstance(
      UserModule module, Provider<ChatListServerDataSourceImpl> dataSourceProvider) {
    return proxyProvideChatListServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideChatListServerDataSourceFactory create(
      UserModule module, Provider<ChatListServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideChatListServerDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Takes ready objects, so it also serves callers that already hold a data source. A null from
   * the module raises a NullPointerException.
   */
  public static IChatListServerDataSource proxyProvideChatListServerDataSource(
      UserModule instance, ChatListServerDataSourceImpl dataSource) {
    return Preconditions.checkNotNull(
        instance.provideChatListServerDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
