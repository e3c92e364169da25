/*
 * Supplies a ChatTextDao to Dagger. The ChatsDataBase comes from the injected provider and is
 * handed to ChatsDbModule.provideChatTextDao. get() and the static provideInstance both lead into
 * proxyProvideChatTextDao. Nothing is cached, so every get() fetches the database again and calls
 * the module again.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase;
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao;

import javax.inject.Provider;

public final class ChatsDbModule_ProvideChatTextDaoFactory implements Factory<ChatTextDao> {
  private final ChatsDbModule module;

  private final Provider<ChatsDataBase> dbProvider;

  public ChatsDbModule_ProvideChatTextDaoFactory(
      ChatsDbModule module, Provider<ChatsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatTextDao get() {
    return provideInstance(module, dbProvider);
  }

  public static ChatTextDao provideInstance(
      ChatsDbModule module, Provider<ChatsDataBase> dbProvider) {
    return proxyProvideChatTextDao(module, dbProvider.get());
  }

  public static ChatsDbModule_ProvideChatTextDaoFactory create(
      ChatsDbModule module, Provider<ChatsDataBase> dbProvider) {
    return new ChatsDbModule_ProvideChatTextDaoFactory(module, dbProvider);
  }

  public static ChatTextDao proxyProvideChatTextDao(
      ChatsDbModule instance, ChatsDataBase db) {
    // A null DAO from the module fails here with a NullPointerException carrying this message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideChatTextDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
