/*
 * Dagger factory that builds ConversationUseCasesImpl from thirteen dependencies: chat, message,
 * participant and chat-list use cases, user and friends use cases, config, stickers, stats, the
 * online-status reactor service, support use cases, the login service and the Rx schedulers
 * provider. get() hands all thirteen stored providers to provideInstance, which resolves each one
 * and passes the results to the constructor in a fixed order. create builds the factory from
 * providers without resolving any, and newConversationUseCasesImpl takes the thirteen dependencies
 * already resolved.
 */
package drug.vokrug.messaging.chat.domain;

import com.lannetia.stat.domain.IStatUseCases;
import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class ConversationUseCasesImpl_Factory implements Factory<ConversationUseCasesImpl> {
  /**
   * The thirteen provider fields keep the constructor's parameter order; each is read only when
   * get() runs, so building the factory creates no dependency.
   */
  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IChatsListUseCases> chatsListUseCasesProvider;

  private final Provider<IUserUseCases> userRepoProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<IStickersUseCases> stickerUseCasesProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  /**
   * OnlineStatusReactorService and ISupportUseCases are not imported, so they come from this same
   * package.
   */
  private final Provider<OnlineStatusReactorService> onlineReactorServiceProvider;

  private final Provider<ISupportUseCases> supportUseCasesProvider;

  private final Provider<ILoginService> loginServiceProvider;

  /**
   * This is a javax Provider of RxSchedulersProvider, so its get() yields the schedulers-provider
   * object, not a scheduler.
   */
  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  /**
   * Stores the providers only and resolves none of them here.
   */
  public ConversationUseCasesImpl_Factory(
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IUserUseCases> userRepoProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider,
      Provider<OnlineStatusReactorService> onlineReactorServiceProvider,
      Provider<ISupportUseCases> supportUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // The assignments only copy references and check nothing, so a null provider surfaces only
    // when get() dereferences it.
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.chatsListUseCasesProvider = chatsListUseCasesProvider;
    this.userRepoProvider = userRepoProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.stickerUseCasesProvider = stickerUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
    this.onlineReactorServiceProvider = onlineReactorServiceProvider;
    this.supportUseCasesProvider = supportUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Builds a new ConversationUseCasesImpl on each call; whether the thirteen dependencies are
   * shared between calls depends on what each provider returns.
   */
  @Override
  public ConversationUseCasesImpl get() {
    // Passes the fields rather than resolving them here, so the resolution logic lives only in
    // provideInstance.
    return provideInstance(
        chatsUseCasesProvider,
        messagesUseCasesProvider,
        chatParticipantsUseCasesProvider,
        chatsListUseCasesProvider,
        userRepoProvider,
        friendsUseCasesProvider,
        configRepositoryProvider,
        stickerUseCasesProvider,
        statUseCasesProvider,
        onlineReactorServiceProvider,
        supportUseCasesProvider,
        loginServiceProvider,
        rxSchedulersProvider);
  }

  /**
   * Static, so it can build the use cases from providers without a factory instance.
   */
  public static ConversationUseCasesImpl provideInstance(
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IUserUseCases> userRepoProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider,
      Provider<OnlineStatusReactorService> onlineReactorServiceProvider,
      Provider<ISupportUseCases> supportUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // Each provider's get() runs left to right in this order before the constructor runs; if one
    // throws, the constructor is never reached and get() throws.
    return new ConversationUseCasesImpl(
        chatsUseCasesProvider.get(),
        messagesUseCasesProvider.get(),
        chatParticipantsUseCasesProvider.get(),
        chatsListUseCasesProvider.get(),
        userRepoProvider.get(),
        friendsUseCasesProvider.get(),
        configRepositoryProvider.get(),
        stickerUseCasesProvider.get(),
        statUseCasesProvider.get(),
        onlineReactorServiceProvider.get(),
        supportUseCasesProvider.get(),
        loginServiceProvider.get(),
        rxSchedulersProvider.get());
  }

  /**
   * Returns a factory over the given providers without resolving any of them.
   */
  public static ConversationUseCasesImpl_Factory create(
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IChatsListUseCases> chatsListUseCasesProvider,
      Provider<IUserUseCases> userRepoProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider,
      Provider<OnlineStatusReactorService> onlineReactorServiceProvider,
      Provider<ISupportUseCases> supportUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new ConversationUseCasesImpl_Factory(
        chatsUseCasesProvider,
        messagesUseCasesProvider,
        chatParticipantsUseCasesProvider,
        chatsListUseCasesProvider,
        userRepoProvider,
        friendsUseCasesProvider,
        configRepositoryProvider,
        stickerUseCasesProvider,
        statUseCasesProvider,
        onlineReactorServiceProvider,
        supportUseCasesProvider,
        loginServiceProvider,
        rxSchedulersProvider);
  }

  /**
   * For callers that already hold all thirteen dependencies; no provider is involved, and the
   * arguments reach the constructor in the same order.
   */
  public static ConversationUseCasesImpl newConversationUseCasesImpl(
      IChatsUseCases chatsUseCases,
      IMessagesUseCases messagesUseCases,
      IChatParticipantsUseCases chatParticipantsUseCases,
      IChatsListUseCases chatsListUseCases,
      IUserUseCases userRepo,
      IFriendsUseCases friendsUseCases,
      IConfigUseCases configRepository,
      IStickersUseCases stickerUseCases,
      IStatUseCases statUseCases,
      OnlineStatusReactorService onlineReactorService,
      ISupportUseCases supportUseCases,
      ILoginService loginService,
      RxSchedulersProvider rxSchedulersProvider) {
    // Makes the same constructor call as provideInstance, with the dependencies already resolved,
    // so the two must change together whenever the constructor's parameters change.
    return new ConversationUseCasesImpl(
        chatsUseCases,
        messagesUseCases,
        chatParticipantsUseCases,
        chatsListUseCases,
        userRepo,
        friendsUseCases,
        configRepository,
        stickerUseCases,
        statUseCases,
        onlineReactorService,
        supportUseCases,
        loginService,
        rxSchedulersProvider);
  }
}
