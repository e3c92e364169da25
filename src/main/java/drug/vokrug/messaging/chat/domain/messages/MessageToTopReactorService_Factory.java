/*
 * Assembles MessageToTopReactorService from eight dependencies covering chats, chat participants,
 * the chat list, users, balance, billing, stored messages and the message-to-top repository. get()
 * hands the stored providers to provideInstance, which resolves each in turn and calls the
 * constructor with them in declaration order. create() builds the factory from providers only, and
 * newMessageToTopReactorService takes already resolved instances.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class MessageToTopReactorService_Factory implements Factory<MessageToTopReactorService> {
  /**
   * The eight provider fields are assigned once in the constructor and never changed, so one
   * factory can serve many get() calls.
   */
  private final Provider<IChatsUseCases> chatUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> participantsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  /**
   * Supplies the message-to-top repository, distinct from the general messages repository declared
   * above it.
   */
  private final Provider<IMessageToTopRepository> messageToTopRepositoryProvider;

  private final Provider<IChatsListUseCases> chatListUseCasesProvider;

  /**
   * Billing comes last in each parameter list, separate from the balance repository earlier in the
   * order.
   */
  private final Provider<IBilling> billingProvider;

  /**
   * Stores each provider as passed; resolution is deferred to get().
   */
  public MessageToTopReactorService_Factory(Provider<IChatsUseCases> chatUseCasesProvider,
      Provider<IChatParticipantsUseCases> participantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider,
      Provider<IChatsListUseCases> chatListUseCasesProvider, Provider<IBilling> billingProvider) {
    this.chatUseCasesProvider = chatUseCasesProvider;
    this.participantsUseCasesProvider = participantsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.messageToTopRepositoryProvider = messageToTopRepositoryProvider;
    this.chatListUseCasesProvider = chatListUseCasesProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public MessageToTopReactorService get() {
    // A new MessageToTopReactorService is built on every call, since provideInstance always
    // invokes the constructor.
    return provideInstance(chatUseCasesProvider, participantsUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider, messagesRepositoryProvider, messageToTopRepositoryProvider, chatListUseCasesProvider, billingProvider);
  }

  public static MessageToTopReactorService provideInstance(
      Provider<IChatsUseCases> chatUseCasesProvider,
      Provider<IChatParticipantsUseCases> participantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider,
      Provider<IChatsListUseCases> chatListUseCasesProvider, Provider<IBilling> billingProvider) {
    // Each provider is read exactly once per call, left to right: chat use cases first, billing
    // last.
    return new MessageToTopReactorService(chatUseCasesProvider.get(), participantsUseCasesProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), messagesRepositoryProvider.get(), messageToTopRepositoryProvider.get(), chatListUseCasesProvider.get(), billingProvider.get());
  }

  /**
   * Static way to obtain the factory from the eight providers without resolving any of them.
   */
  public static MessageToTopReactorService_Factory create(
      Provider<IChatsUseCases> chatUseCasesProvider,
      Provider<IChatParticipantsUseCases> participantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IMessageToTopRepository> messageToTopRepositoryProvider,
      Provider<IChatsListUseCases> chatListUseCasesProvider, Provider<IBilling> billingProvider) {
    return new MessageToTopReactorService_Factory(chatUseCasesProvider, participantsUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider, messagesRepositoryProvider, messageToTopRepositoryProvider, chatListUseCasesProvider, billingProvider);
  }

  /**
   * Makes the same constructor call as provideInstance, but with resolved instances; the parameter
   * order follows the constructor, with chatListUseCases before billing.
   */
  public static MessageToTopReactorService newMessageToTopReactorService(IChatsUseCases chatUseCases,
      IChatParticipantsUseCases participantsUseCases, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, IMessagesRepository messagesRepository,
      IMessageToTopRepository messageToTopRepository, IChatsListUseCases chatListUseCases,
      IBilling billing) {
    return new MessageToTopReactorService(chatUseCases, participantsUseCases, userUseCases, balanceRepository, messagesRepository, messageToTopRepository, chatListUseCases, billing);
  }
}
