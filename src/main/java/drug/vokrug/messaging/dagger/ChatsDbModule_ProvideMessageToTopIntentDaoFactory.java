/*
 * Supplies a MessageToTopIntentDao to Dagger, built by ChatsDbModule.provideMessageToTopIntentDao
 * from a ChatsDataBase read from the injected provider. It follows the same path as the chat text
 * DAO factory: get() calls the static provideInstance, which resolves the database and delegates
 * to proxyProvideMessageToTopIntentDao. Nothing is cached, so each get() repeats the provider
 * lookup and the module call.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase;
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao;

import javax.inject.Provider;

public final class ChatsDbModule_ProvideMessageToTopIntentDaoFactory implements Factory<MessageToTopIntentDao> {
  private final ChatsDbModule module;

  private final Provider<ChatsDataBase> dbProvider;

  public ChatsDbModule_ProvideMessageToTopIntentDaoFactory(
      ChatsDbModule module, Provider<ChatsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageToTopIntentDao get() {
    return provideInstance(module, dbProvider);
  }

  public static MessageToTopIntentDao provideInstance(
      ChatsDbModule module, Provider<ChatsDataBase> dbProvider) {
    return proxyProvideMessageToTopIntentDao(module, dbProvider.get());
  }

  public static ChatsDbModule_ProvideMessageToTopIntentDaoFactory create(
      ChatsDbModule module, Provider<ChatsDataBase> dbProvider) {
    return new ChatsDbModule_ProvideMessageToTopIntentDaoFactory(module, dbProvider);
  }

  public static MessageToTopIntentDao proxyProvideMessageToTopIntentDao(
      ChatsDbModule instance, ChatsDataBase db) {
    // The null check turns a null DAO into an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageToTopIntentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
