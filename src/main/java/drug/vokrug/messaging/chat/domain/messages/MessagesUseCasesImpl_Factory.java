/*
 * Builds MessagesUseCasesImpl, the widest constructor in this group, from fourteen providers. They
 * cover the messages repository; the chat, date-time, image, local-message, user, friends and
 * config use cases; five reactor services; and the Rx schedulers provider. The factory stores the
 * providers and resolves none of them until get(), which passes them to provideInstance. There
 * each get() runs once, left to right, and the results go positionally to the constructor. One of
 * the reactor services is ReadChatReactorService, whose factory is below, so resolving this object
 * builds or fetches that service and its dependencies first. newMessagesUseCasesImpl accepts
 * fourteen ready objects, for code that builds the graph by hand.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class MessagesUseCasesImpl_Factory implements Factory<MessagesUseCasesImpl> {
  /**
   * Supplies the messages repository, the first constructor argument.
   */
  private final Provider<IMessagesRepository> messagesRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  /**
   * Supplies an IDateTimeUseCases, the third constructor argument.
   */
  private final Provider<IDateTimeUseCases> dateRepositoryProvider;

  private final Provider<ImageUseCases> imageUseCasesProvider;

  /**
   * Supplies the local-message use cases in position five.
   */
  private final Provider<ILocalMessageUseCases> localMessageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * The five reactor-service providers, from here through dropMttHandlerProvider, take constructor
   * positions eight to twelve in this order: unsent messages, message to top, text message answer,
   * read chat, and drop message to top.
   */
  private final Provider<UnsentMessagesReactorService> unsentMessagesHandlerProvider;

  private final Provider<MessageToTopReactorService> messageToTopHandlerProvider;

  private final Provider<TextMessageAnswerHandlerReactorService> textMessagesAnswerHandlerProvider;

  /**
   * ReadChatReactorService also takes IChatsUseCases, so both it and this object draw on the chat
   * use cases binding.
   */
  private final Provider<ReadChatReactorService> readChatHandlerProvider;

  private final Provider<DropMessageToTopReactorService> dropMttHandlerProvider;

  /**
   * Supplies the IConfigUseCases in position thirteen, just before the schedulers.
   */
  private final Provider<IConfigUseCases> configRepositoryProvider;

  /**
   * Supplies RxSchedulersProvider, a dependency in its own right that ends every argument list
   * here.
   */
  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  /**
   * Only assigns fields, so the factory can exist before any of the fourteen dependencies can be
   * built.
   */
  public MessagesUseCasesImpl_Factory(
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryProvider,
      Provider<ImageUseCases> imageUseCasesProvider,
      Provider<ILocalMessageUseCases> localMessageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<UnsentMessagesReactorService> unsentMessagesHandlerProvider,
      Provider<MessageToTopReactorService> messageToTopHandlerProvider,
      Provider<TextMessageAnswerHandlerReactorService> textMessagesAnswerHandlerProvider,
      Provider<ReadChatReactorService> readChatHandlerProvider,
      Provider<DropMessageToTopReactorService> dropMttHandlerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.dateRepositoryProvider = dateRepositoryProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.localMessageUseCasesProvider = localMessageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.unsentMessagesHandlerProvider = unsentMessagesHandlerProvider;
    this.messageToTopHandlerProvider = messageToTopHandlerProvider;
    this.textMessagesAnswerHandlerProvider = textMessagesAnswerHandlerProvider;
    this.readChatHandlerProvider = readChatHandlerProvider;
    this.dropMttHandlerProvider = dropMttHandlerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public MessagesUseCasesImpl get() {
    // Passes fourteen arguments in the exact field order. Since every type differs, a misordered
    // call fails to compile rather than misrouting a dependency.
    return provideInstance(
        messagesRepositoryProvider,
        chatsUseCasesProvider,
        dateRepositoryProvider,
        imageUseCasesProvider,
        localMessageUseCasesProvider,
        userUseCasesProvider,
        friendsUseCasesProvider,
        unsentMessagesHandlerProvider,
        messageToTopHandlerProvider,
        textMessagesAnswerHandlerProvider,
        readChatHandlerProvider,
        dropMttHandlerProvider,
        configRepositoryProvider,
        rxSchedulersProvider);
  }

  public static MessagesUseCasesImpl provideInstance(
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryProvider,
      Provider<ImageUseCases> imageUseCasesProvider,
      Provider<ILocalMessageUseCases> localMessageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<UnsentMessagesReactorService> unsentMessagesHandlerProvider,
      Provider<MessageToTopReactorService> messageToTopHandlerProvider,
      Provider<TextMessageAnswerHandlerReactorService> textMessagesAnswerHandlerProvider,
      Provider<ReadChatReactorService> readChatHandlerProvider,
      Provider<DropMessageToTopReactorService> dropMttHandlerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    // Resolution runs left to right: the messages repository first and the schedulers last. If,
    // say, the ninth provider (message to top) throws, providers one to eight have already run,
    // ten to fourteen never do, and no MessagesUseCasesImpl is created. Each successful call
    // returns a new instance.
    return new MessagesUseCasesImpl(
        messagesRepositoryProvider.get(),
        chatsUseCasesProvider.get(),
        dateRepositoryProvider.get(),
        imageUseCasesProvider.get(),
        localMessageUseCasesProvider.get(),
        userUseCasesProvider.get(),
        friendsUseCasesProvider.get(),
        unsentMessagesHandlerProvider.get(),
        messageToTopHandlerProvider.get(),
        textMessagesAnswerHandlerProvider.get(),
        readChatHandlerProvider.get(),
        dropMttHandlerProvider.get(),
        configRepositoryProvider.get(),
        rxSchedulersProvider.get());
  }

  /**
   * Used to wire this factory into the graph. No provider is touched until the factory's get().
   */
  public static MessagesUseCasesImpl_Factory create(
      Provider<IMessagesRepository> messagesRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryProvider,
      Provider<ImageUseCases> imageUseCasesProvider,
      Provider<ILocalMessageUseCases> localMessageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<UnsentMessagesReactorService> unsentMessagesHandlerProvider,
      Provider<MessageToTopReactorService> messageToTopHandlerProvider,
      Provider<TextMessageAnswerHandlerReactorService> textMessagesAnswerHandlerProvider,
      Provider<ReadChatReactorService> readChatHandlerProvider,
      Provider<DropMessageToTopReactorService> dropMttHandlerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new MessagesUseCasesImpl_Factory(
        messagesRepositoryProvider,
        chatsUseCasesProvider,
        dateRepositoryProvider,
        imageUseCasesProvider,
        localMessageUseCasesProvider,
        userUseCasesProvider,
        friendsUseCasesProvider,
        unsentMessagesHandlerProvider,
        messageToTopHandlerProvider,
        textMessagesAnswerHandlerProvider,
        readChatHandlerProvider,
        dropMttHandlerProvider,
        configRepositoryProvider,
        rxSchedulersProvider);
  }

  /**
   * Each argument goes straight to the constructor in the same fourteen positions, with no
   * provider lookup.
   */
  public static MessagesUseCasesImpl newMessagesUseCasesImpl(
      IMessagesRepository messagesRepository,
      IChatsUseCases chatsUseCases,
      IDateTimeUseCases dateRepository,
      ImageUseCases imageUseCases,
      ILocalMessageUseCases localMessageUseCases,
      IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases,
      UnsentMessagesReactorService unsentMessagesHandler,
      MessageToTopReactorService messageToTopHandler,
      TextMessageAnswerHandlerReactorService textMessagesAnswerHandler,
      ReadChatReactorService readChatHandler,
      DropMessageToTopReactorService dropMttHandler,
      IConfigUseCases configRepository,
      RxSchedulersProvider rxSchedulersProvider) {
    return new MessagesUseCasesImpl(
        messagesRepository,
        chatsUseCases,
        dateRepository,
        imageUseCases,
        localMessageUseCases,
        userUseCases,
        friendsUseCases,
        unsentMessagesHandler,
        messageToTopHandler,
        textMessagesAnswerHandler,
        readChatHandler,
        dropMttHandler,
        configRepository,
        rxSchedulersProvider);
  }
}
