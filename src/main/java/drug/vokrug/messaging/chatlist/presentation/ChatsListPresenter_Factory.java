/*
 * Builds ChatsListPresenter instances for Dagger from nine providers, one for each presenter
 * dependency. The constructor only stores the providers. Each get() pulls one value from every
 * provider and passes them to a new presenter. create() wraps the providers in a factory, and
 * provideInstance() does the same pulling with no factory object. newChatsListPresenter() takes
 * values that are already resolved. No state is kept beyond the final provider fields, which are
 * set once.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.uikit.modalactions.ModalActionsViewModel;

import javax.inject.Provider;

public final class ChatsListPresenter_Factory implements Factory<ChatsListPresenter> {
  /**
   * Each field holds a provider rather than a value, so its dependency is resolved only when get()
   * runs, and again on every later get().
   */
  private final Provider<IChatsListNavigator> navigatorProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider;

  private final Provider<ModalActionsViewModel> modalActionsViewModelProvider;

  private final Provider<ChatListItemMapper> chatListItemMapperProvider;

  private final Provider<IChatsListPageUseCases> chatListPageUseCasesProvider;

  /**
   * None of the providers is called here; a null provider is only noticed at the first get(),
   * where calling it throws a NullPointerException.
   */
  public ChatsListPresenter_Factory(Provider<IChatsListNavigator> navigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<ChatListItemMapper> chatListItemMapperProvider,
      Provider<IChatsListPageUseCases> chatListPageUseCasesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.chatBottomSheetUseCasesProvider = chatBottomSheetUseCasesProvider;
    this.modalActionsViewModelProvider = modalActionsViewModelProvider;
    this.chatListItemMapperProvider = chatListItemMapperProvider;
    this.chatListPageUseCasesProvider = chatListPageUseCasesProvider;
  }

  @Override
  public ChatsListPresenter get() {
    // Delegates to the static provideInstance so the factory and static callers share one
    // construction path; every call builds a separate ChatsListPresenter.
    return provideInstance(navigatorProvider, conversationUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider, chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, chatListItemMapperProvider, chatListPageUseCasesProvider);
  }

  public static ChatsListPresenter provideInstance(
      Provider<IChatsListNavigator> navigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<ChatListItemMapper> chatListItemMapperProvider,
      Provider<IChatsListPageUseCases> chatListPageUseCasesProvider) {
    // Java evaluates arguments left to right, so the navigator is asked first and the page use
    // cases last. The positions must match the ChatsListPresenter constructor's parameter order.
    // Adding a dependency therefore means changing this call, newChatsListPresenter, and the
    // factory's fields, constructor and create together.
    return new ChatsListPresenter(navigatorProvider.get(), conversationUseCasesProvider.get(), chatsUseCasesProvider.get(), chatParticipantsUseCasesProvider.get(), chatsListUseCasesProvider.get(), chatBottomSheetUseCasesProvider.get(), modalActionsViewModelProvider.get(), chatListItemMapperProvider.get(), chatListPageUseCasesProvider.get());
  }

  public static ChatsListPresenter_Factory create(
      Provider<IChatsListNavigator> navigatorProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider,
      Provider<ModalActionsViewModel> modalActionsViewModelProvider,
      Provider<ChatListItemMapper> chatListItemMapperProvider,
      Provider<IChatsListPageUseCases> chatListPageUseCasesProvider) {
    // Adds nothing beyond the constructor, but gives wiring code a static entry point that takes
    // the providers in the same order.
    return new ChatsListPresenter_Factory(navigatorProvider, conversationUseCasesProvider, chatsUseCasesProvider, chatParticipantsUseCasesProvider, chatsListUseCasesProvider, chatBottomSheetUseCasesProvider, modalActionsViewModelProvider, chatListItemMapperProvider, chatListPageUseCasesProvider);
  }

  public static ChatsListPresenter newChatsListPresenter(IChatsListNavigator navigator,
      IConversationUseCases conversationUseCases, IChatsUseCases chatsUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases, IChatsListUseCases chatsListUseCases,
      ChatBottomSheetUseCases chatBottomSheetUseCases,
      ModalActionsViewModel modalActionsViewModel, ChatListItemMapper chatListItemMapper,
      IChatsListPageUseCases chatListPageUseCases) {
    // Takes resolved values, so no provider is called; whatever is passed, null included, goes
    // straight to the presenter constructor.
    return new ChatsListPresenter(navigator, conversationUseCases, chatsUseCases, chatParticipantsUseCases, chatsListUseCases, chatBottomSheetUseCases, modalActionsViewModel, chatListItemMapper, chatListPageUseCases);
  }
}
