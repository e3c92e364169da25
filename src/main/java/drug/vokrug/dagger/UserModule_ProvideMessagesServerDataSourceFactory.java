/*
 * Hands out an IMessagesServerDataSource by taking a MessagesServerDataSourceImpl from its
 * provider and binding it through UserModule.provideMessagesServerDataSource. The factory stores
 * the module and the provider and nothing else. Each get calls provideInstance, then the static
 * proxy method, where the module runs and a null result is rejected.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.MessagesServerDataSourceImpl;
import javax.inject.Provider;

public final class UserModule_ProvideMessagesServerDataSourceFactory
    implements Factory<IMessagesServerDataSource> {
  private final UserModule module;

  private final Provider<MessagesServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideMessagesServerDataSourceFactory(
      UserModule module, Provider<MessagesServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IMessagesServerDataSource get() {
    // The chain is repeated for every request, so the module method is called again each time and
    // no result is reused by this factory.
    return provideInstance(module, dataSourceProvider);
  }

  public static IMessagesServerDataSource provideInstance(
      UserModule module, Provider<MessagesServerDataSourceImpl> dataSourceProvider) {
    return proxyProvideMessagesServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideMessagesServerDataSourceFactory create(
      UserModule module, Provider<MessagesServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideMessagesServerDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * provideMessagesServerDataSource returns null.
   */
  public static IMessagesServerDataSource proxyProvideMessagesServerDataSource(
      UserModule instance, MessagesServerDataSourceImpl dataSource) {
    return Preconditions.checkNotNull(
        instance.provideMessagesServerDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
