/*
 * Builds ReadChatReactorService from providers of the user use cases, the messages repository, the
 * chat use cases and the Rx schedulers. get() forwards to provideInstance, which resolves each
 * provider once, in that order, and passes the four results to the constructor. create() wires the
 * factory without resolving anything, and newReadChatReactorService takes ready objects.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class ReadChatReactorService_Factory implements Factory<ReadChatReactorService> {
  /**
   * The field order is user use cases, messages repository, chat use cases, schedulers, and every
   * method here keeps that order.
   */
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public ReadChatReactorService_Factory(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ReadChatReactorService get() {
    // Every call builds a separate service. Any sharing between calls comes from the providers,
    // not from this factory.
    return provideInstance(
        userUseCasesProvider,
        messagesRepositoryProvider,
        chatsUseCasesProvider,
        rxSchedulersProvider);
  }

  public static ReadChatReactorService provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // The service takes IMessagesRepository, not IMessagesUseCases. MessagesUseCasesImpl in turn
    // takes this service, so building it does not go through the messages use cases. A throwing
    // provider stops construction before later providers are called.
    return new ReadChatReactorService(
        userUseCasesProvider.get(),
        messagesRepositoryProvider.get(),
        chatsUseCasesProvider.get(),
        rxSchedulersProvider.get());
  }

  public static ReadChatReactorService_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // Stores the four providers as given, unresolved.
    return new ReadChatReactorService_Factory(
        userUseCasesProvider,
        messagesRepositoryProvider,
        chatsUseCasesProvider,
        rxSchedulersProvider);
  }

  public static ReadChatReactorService newReadChatReactorService(
      IUserUseCases userUseCases,
      IMessagesRepository messagesRepository,
      IChatsUseCases chatsUseCases,
      RxSchedulersProvider rxSchedulersProvider) {
    // No provider is consulted; the four arguments reach the constructor unchanged and in the same
    // order.
    return new ReadChatReactorService(
        userUseCases, messagesRepository, chatsUseCases, rxSchedulersProvider);
  }
}
