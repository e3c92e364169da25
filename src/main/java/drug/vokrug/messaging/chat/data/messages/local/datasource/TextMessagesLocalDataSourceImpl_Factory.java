/*
 * Dagger factory that builds TextMessagesLocalDataSourceImpl from a prefs use-case provider and a
 * ChatTextDao provider. get() hands both providers to provideInstance, which resolves each one and
 * passes the results to the constructor in that order. create only wraps providers, and
 * newTextMessagesLocalDataSourceImpl skips providers for callers that already hold both
 * dependencies.
 */
package drug.vokrug.messaging.chat.data.messages.local.datasource;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import javax.inject.Provider;

public final class TextMessagesLocalDataSourceImpl_Factory
    implements Factory<TextMessagesLocalDataSourceImpl> {
  private final Provider<IPrefsUseCases> settingsProvider;

  private final Provider<ChatTextDao> chatTextDaoProvider;

  public TextMessagesLocalDataSourceImpl_Factory(
      Provider<IPrefsUseCases> settingsProvider, Provider<ChatTextDao> chatTextDaoProvider) {
    this.settingsProvider = settingsProvider;
    this.chatTextDaoProvider = chatTextDaoProvider;
  }

  /**
   * Calls the constructor on every call, so this factory never reuses an instance; whether the
   * prefs and DAO objects are shared depends on what the providers return.
   */
  @Override
  public TextMessagesLocalDataSourceImpl get() {
    return provideInstance(settingsProvider, chatTextDaoProvider);
  }

  public static TextMessagesLocalDataSourceImpl provideInstance(
      Provider<IPrefsUseCases> settingsProvider, Provider<ChatTextDao> chatTextDaoProvider) {
    return new TextMessagesLocalDataSourceImpl(settingsProvider.get(), chatTextDaoProvider.get());
  }

  public static TextMessagesLocalDataSourceImpl_Factory create(
      Provider<IPrefsUseCases> settingsProvider, Provider<ChatTextDao> chatTextDaoProvider) {
    return new TextMessagesLocalDataSourceImpl_Factory(settingsProvider, chatTextDaoProvider);
  }

  public static TextMessagesLocalDataSourceImpl newTextMessagesLocalDataSourceImpl(
      IPrefsUseCases settings, ChatTextDao chatTextDao) {
    return new TextMessagesLocalDataSourceImpl(settings, chatTextDao);
  }
}
