/*
 * Dagger factory that builds RateUsUseCaseImpl from five dependencies: config, user, messages,
 * chats and date-time use cases. get delegates to provideInstance, which resolves every provider
 * and calls the constructor, so each get returns a new instance. newRateUsUseCaseImpl does the
 * same construction from plain values.
 */
package drug.vokrug.rateus.domain;

import dagger.internal.Factory;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;

import javax.inject.Provider;

public final class RateUsUseCaseImpl_Factory implements Factory<RateUsUseCaseImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IDateTimeUseCases> timeUseCasesProvider;

  /**
   * The providers are stored without being resolved, and nothing is fetched until get is called.
   */
  public RateUsUseCaseImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
  }

  @Override
  public RateUsUseCaseImpl get() {
    // Delegates to the static method, so the same construction code serves callers that hold only
    // providers.
    return provideInstance(configUseCasesProvider, userUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, timeUseCasesProvider);
  }

  public static RateUsUseCaseImpl provideInstance(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider) {
    // Providers are resolved from left to right in the constructor's argument order, so any side
    // effects of obtaining a dependency happen in that order.
    return new RateUsUseCaseImpl(configUseCasesProvider.get(), userUseCasesProvider.get(), messagesUseCasesProvider.get(), chatsUseCasesProvider.get(), timeUseCasesProvider.get());
  }

  /**
   * Static creation path that wraps the given providers without resolving any of them.
   */
  public static RateUsUseCaseImpl_Factory create(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider) {
    return new RateUsUseCaseImpl_Factory(configUseCasesProvider, userUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, timeUseCasesProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, with no providers
   * involved.
   */
  public static RateUsUseCaseImpl newRateUsUseCaseImpl(IConfigUseCases configUseCases,
      UserUseCases userUseCases, IMessagesUseCases messagesUseCases, IChatsUseCases chatsUseCases,
      IDateTimeUseCases timeUseCases) {
    return new RateUsUseCaseImpl(configUseCases, userUseCases, messagesUseCases, chatsUseCases, timeUseCases);
  }
}
