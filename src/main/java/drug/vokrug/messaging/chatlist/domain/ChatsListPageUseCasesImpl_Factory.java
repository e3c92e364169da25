/*
 * Builds ChatsListPageUseCasesImpl objects from ten Provider objects, one for each constructor
 * argument. The factory keeps the providers and does not call them until get is invoked. On each
 * get call it asks every provider for a value and passes the ten results, in a fixed order, to the
 * constructor. create is the static way to obtain a factory. provideInstance runs the same
 * construction without a factory instance, and newChatsListPageUseCasesImpl builds from values
 * that are already resolved. Nothing is cached here, so every get call constructs a new
 * ChatsListPageUseCasesImpl.
 */
package drug.vokrug.messaging.chatlist.domain;

import dagger.internal.Factory;

import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsListPageUseCasesImpl_Factory implements Factory<ChatsListPageUseCasesImpl> {
  /**
   * Each field holds a Provider rather than a resolved value, so dependency lookup is deferred to
   * every get call instead of happening once when the factory is built.
   */
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<IInvitesUseCases> invitesUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider;

  private final Provider<IImageUseCases> imagesUseCasesProvider;

  private final Provider<RxSchedulersProvider> schedulersProvider;

  /**
   * The constructor only stores the ten providers and calls none of them, so creating the factory
   * triggers no dependency creation.
   */
  public ChatsListPageUseCasesImpl_Factory(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IImageUseCases> imagesUseCasesProvider,
      Provider<RxSchedulersProvider> schedulersProvider) {
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.invitesUseCasesProvider = invitesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.onlineStatusUseCasesProvider = onlineStatusUseCasesProvider;
    this.imagesUseCasesProvider = imagesUseCasesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChatsListPageUseCasesImpl get() {
    // get delegates to the static provideInstance, so both paths build the object the same way.
    return provideInstance(conversationUseCasesProvider, chatParticipantsUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, chatsListUseCasesProvider, invitesUseCasesProvider, userUseCasesProvider, onlineStatusUseCasesProvider, imagesUseCasesProvider, schedulersProvider);
  }

  public static ChatsListPageUseCasesImpl provideInstance(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IImageUseCases> imagesUseCasesProvider,
      Provider<RxSchedulersProvider> schedulersProvider) {
    // Java evaluates arguments left to right, so each provider's get runs once per call in this
    // order: conversation use cases first, scheduler provider last. Any side effects of resolving
    // dependencies follow that order. The order must also match the parameter order of the
    // ChatsListPageUseCasesImpl constructor.
    return new ChatsListPageUseCasesImpl(conversationUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), messagesUseCasesProvider.get(), chatsUseCasesProvider.get(), chatsListUseCasesProvider.get(), invitesUseCasesProvider.get(), userUseCasesProvider.get(), onlineStatusUseCasesProvider.get(), imagesUseCasesProvider.get(), schedulersProvider.get());
  }

  public static ChatsListPageUseCasesImpl_Factory create(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IInvitesUseCases> invitesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnlineStatusUseCases> onlineStatusUseCasesProvider,
      Provider<IImageUseCases> imagesUseCasesProvider,
      Provider<RxSchedulersProvider> schedulersProvider) {
    // create only forwards to the constructor. Callers that wire providers use it instead of
    // calling new.
    return new ChatsListPageUseCasesImpl_Factory(conversationUseCasesProvider, chatParticipantsUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, chatsListUseCasesProvider, invitesUseCasesProvider, userUseCasesProvider, onlineStatusUseCasesProvider, imagesUseCasesProvider, schedulersProvider);
  }

  public static ChatsListPageUseCasesImpl newChatsListPageUseCasesImpl(
      IConversationUseCases conversationUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IMessagesUseCases messagesUseCases,
      IChatsUseCases chatsUseCases, IChatsListUseCases chatsListUseCases,
      IInvitesUseCases invitesUseCases, IUserUseCases userUseCases,
      IOnlineStatusUseCases onlineStatusUseCases, IImageUseCases imagesUseCases,
      RxSchedulersProvider schedulersProvider) {
    // This path bypasses providers entirely. Callers that already hold the ten dependencies can
    // construct the object directly, with no lazy lookup.
    return new ChatsListPageUseCasesImpl(conversationUseCases, chatParticipantsUseCases, messagesUseCases, chatsUseCases, chatsListUseCases, invitesUseCases, userUseCases, onlineStatusUseCases, imagesUseCases, schedulersProvider);
  }
}
