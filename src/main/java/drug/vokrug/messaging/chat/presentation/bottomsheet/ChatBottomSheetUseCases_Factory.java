/*
 * Supplies ChatBottomSheetUseCases to Dagger by combining five providers of friends, conversation,
 * chat-list, chat and participant use cases. The factory only stores those providers. Each get
 * call resolves all five providers and constructs a new ChatBottomSheetUseCases. create is the
 * static form of the constructor. newChatBottomSheetUseCases builds the object directly from
 * values the caller has already resolved.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IFriendsUseCases;

import javax.inject.Provider;

public final class ChatBottomSheetUseCases_Factory implements Factory<ChatBottomSheetUseCases> {
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  /**
   * Calls none of the providers, so dependencies are resolved only when get is called, never when
   * the factory is built.
   */
  public ChatBottomSheetUseCases_Factory(Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
  }

  @Override
  public ChatBottomSheetUseCases get() {
    // Passes the stored providers to provideInstance, so every call returns a new object rather
    // than a shared one.
    return provideInstance(friendsUseCasesProvider, conversationUseCasesProvider, chatsListUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider);
  }

  /**
   * Resolves each provider exactly once, in constructor-argument order from friends to
   * participants. A failure in any provider propagates, and nothing is constructed.
   */
  public static ChatBottomSheetUseCases provideInstance(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    return new ChatBottomSheetUseCases(friendsUseCasesProvider.get(), conversationUseCasesProvider.get(), chatsListUseCasesProvider.get(), chatsUseCasesProvider.get(), chatParticipantsUseCasesProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same five providers in the same order.
   */
  public static ChatBottomSheetUseCases_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider) {
    return new ChatBottomSheetUseCases_Factory(friendsUseCasesProvider, conversationUseCasesProvider, chatsListUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider);
  }

  /**
   * Skips the providers and wires the given instances directly; they must be passed in the order
   * the ChatBottomSheetUseCases constructor expects.
   */
  public static ChatBottomSheetUseCases newChatBottomSheetUseCases(
      IFriendsUseCases friendsUseCases, IConversationUseCases conversationUseCases,
      IChatsListUseCases chatsListUseCases, IChatsUseCases chatsUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases) {
    return new ChatBottomSheetUseCases(friendsUseCases, conversationUseCases, chatsListUseCases, chatsUseCases, chatParticipantsUseCases);
  }
}
