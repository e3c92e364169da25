/*
 * Builds an OnlineStatusReactorService for Dagger from five dependency providers: messages, user,
 * online-status and date-time use cases, plus the Rx schedulers provider. The constructor only
 * stores the providers and resolves nothing. get() hands them to the static provideInstance, which
 * calls each provider's get() once, left to right, and passes the results to the service
 * constructor in the same order. create() is the static way to obtain the factory.
 * newOnlineStatusReactorService skips providers entirely, for callers that already hold all five
 * dependencies.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class OnlineStatusReactorService_Factory
    implements Factory<OnlineStatusReactorService> {
  /**
   * Field order matches constructor parameter order. The five providers are set once at
   * construction and never replaced, so every get() draws from the same sources.
   */
  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public OnlineStatusReactorService_Factory(
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.onlineStatusUseCasesProvider = onlineStatusUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public OnlineStatusReactorService get() {
    // Each call builds a separate service. Whether the dependencies inside it are shared across
    // calls depends on how each provider was bound, not on this factory.
    return provideInstance(
        messagesUseCasesProvider,
        userUseCasesProvider,
        onlineStatusUseCasesProvider,
        dateTimeUseCasesProvider,
        rxSchedulersProvider);
  }

  public static OnlineStatusReactorService provideInstance(
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // Arguments are evaluated left to right, so the messages use cases are resolved first and the
    // schedulers provider last. A null provider fails here with NullPointerException before any
    // service exists.
    return new OnlineStatusReactorService(
        messagesUseCasesProvider.get(),
        userUseCasesProvider.get(),
        onlineStatusUseCasesProvider.get(),
        dateTimeUseCasesProvider.get(),
        rxSchedulersProvider.get());
  }

  public static OnlineStatusReactorService_Factory create(
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new OnlineStatusReactorService_Factory(
        messagesUseCasesProvider,
        userUseCasesProvider,
        onlineStatusUseCasesProvider,
        dateTimeUseCasesProvider,
        rxSchedulersProvider);
  }

  public static OnlineStatusReactorService newOnlineStatusReactorService(
      IMessagesUseCases messagesUseCases,
      IUserUseCases userUseCases,
      IOnlineStatusUseCases onlineStatusUseCases,
      IDateTimeUseCases dateTimeUseCases,
      RxSchedulersProvider rxSchedulersProvider) {
    // No provider is consulted; the five ready objects go straight to the constructor in the same
    // positions.
    return new OnlineStatusReactorService(
        messagesUseCases,
        userUseCases,
        onlineStatusUseCases,
        dateTimeUseCases,
        rxSchedulersProvider);
  }
}
