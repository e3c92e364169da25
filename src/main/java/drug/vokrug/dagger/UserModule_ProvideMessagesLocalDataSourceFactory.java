/*
 * Supplies an ITextMessagesLocalDataSource by resolving a TextMessagesLocalDataSourceImpl and
 * binding it through UserModule.provideMessagesLocalDataSource. The constructor and create only
 * store the module and the provider. Each get goes through provideInstance, which reads the
 * provider, and then through the static proxy method, which refuses a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource;
import drug.vokrug.messaging.chat.data.messages.local.datasource.TextMessagesLocalDataSourceImpl;
import javax.inject.Provider;

public final class UserModule_ProvideMessagesLocalDataSourceFactory
    implements Factory<ITextMessagesLocalDataSource> {
  private final UserModule module;

  /**
   * Asked anew on each get call, because this factory holds no instance; any reuse of one data
   * source comes from how this provider is bound.
   */
  private final Provider<TextMessagesLocalDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideMessagesLocalDataSourceFactory(
      UserModule module, Provider<TextMessagesLocalDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ITextMessagesLocalDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static ITextMessagesLocalDataSource provideInstance(
      UserModule module, Provider<TextMessagesLocalDataSourceImpl> dataSourceProvider) {
    return proxyProvideMessagesLocalDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideMessagesLocalDataSourceFactory create(
      UserModule module, Provider<TextMessagesLocalDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideMessagesLocalDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * provideMessagesLocalDataSource returns null.
   */
  public static ITextMessagesLocalDataSource proxyProvideMessagesLocalDataSource(
      UserModule instance, TextMessagesLocalDataSourceImpl dataSource) {
    return Preconditions.checkNotNull(
        instance.provideMessagesLocalDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
