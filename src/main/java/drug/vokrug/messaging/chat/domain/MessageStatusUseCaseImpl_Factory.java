/*
 * Dagger factory that builds MessageStatusUseCaseImpl from user, messages, chats and
 * chat-participants use cases. get() passes the four stored providers to provideInstance, which
 * resolves each one and calls the constructor in that order. create wraps providers without
 * resolving them, and newMessageStatusUseCaseImpl takes the four dependencies already resolved.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class MessageStatusUseCaseImpl_Factory implements Factory<MessageStatusUseCaseImpl> {
  /**
   * The provider fields are resolved only inside provideInstance, once per get() call.
   */
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IMessagesUseCases> messageUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  public MessageStatusUseCaseImpl_Factory(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
  }

  /**
   * Each call constructs a new MessageStatusUseCaseImpl; this factory keeps no instance between
   * calls.
   */
  @Override
  public MessageStatusUseCaseImpl get() {
    return provideInstance(
        userUseCasesProvider,
        messageUseCasesProvider,
        chatsUseCasesProvider,
        chatParticipantsUseCasesProvider);
  }

  public static MessageStatusUseCaseImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    // The providers resolve left to right in this order before the constructor runs, so a provider
    // that throws stops construction there.
    return new MessageStatusUseCaseImpl(
        userUseCasesProvider.get(),
        messageUseCasesProvider.get(),
        chatsUseCasesProvider.get(),
        chatParticipantsUseCasesProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get() is called.
   */
  public static MessageStatusUseCaseImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    return new MessageStatusUseCaseImpl_Factory(
        userUseCasesProvider,
        messageUseCasesProvider,
        chatsUseCasesProvider,
        chatParticipantsUseCasesProvider);
  }

  public static MessageStatusUseCaseImpl newMessageStatusUseCaseImpl(
      IUserUseCases userUseCases,
      IMessagesUseCases messageUseCases,
      IChatsUseCases chatsUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases) {
    // Mirrors provideInstance with resolved arguments, so both must follow the constructor's
    // parameter order when it changes.
    return new MessageStatusUseCaseImpl(
        userUseCases, messageUseCases, chatsUseCases, chatParticipantsUseCases);
  }
}
