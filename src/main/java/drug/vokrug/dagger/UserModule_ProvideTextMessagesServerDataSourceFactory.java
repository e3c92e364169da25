/*
 * Turns a TextMessagesServerDataSourceImpl into the ITextMessagesServerDataSource binding. Each
 * get() takes the implementation from dataSourceProvider and passes it to
 * UserModule.provideTextMessagesServerDataSource. It returns that method's result only if it is
 * non-null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.TextMessagesServerDataSourceImpl;
import javax.inject.Provider;

public final class UserModule_ProvideTextMessagesServerDataSourceFactory
    implements Factory<ITextMessagesServerDataSource> {
  private final UserModule module;

  /**
   * Injected at construction. The class keeps no other state, so its output depends only on this
   * provider and the module.
   */
  private final Provider<TextMessagesServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideTextMessagesServerDataSourceFactory(
      UserModule module, Provider<TextMessagesServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ITextMessagesServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  /**
   * Static form of get(): the same provider lookup and module call, usable without constructing a
   * factory.
   */
  public static ITextMessagesServerDataSource provideInstance(
      UserModule module, Provider<TextMessagesServerDataSourceImpl> dataSourceProvider) {
    return proxyProvideTextMessagesServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideTextMessagesServerDataSourceFactory create(
      UserModule module, Provider<TextMessagesServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideTextMessagesServerDataSourceFactory(module, dataSourceProvider);
  }

  public static ITextMessagesServerDataSource proxyProvideTextMessagesServerDataSource(
      UserModule instance, TextMessagesServerDataSourceImpl dataSource) {
    // A null from the module becomes a NullPointerException here, with a message that cites the
    // non-@Nullable rule.
    return Preconditions.checkNotNull(
        instance.provideTextMessagesServerDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
