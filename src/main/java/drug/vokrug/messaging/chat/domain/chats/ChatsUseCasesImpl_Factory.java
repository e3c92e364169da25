/*
 * Builds ChatsUseCasesImpl from six providers: the chats repository and the participant, user,
 * friends, config and support use cases. The factory only keeps the providers. get() passes them
 * to provideInstance, which calls each get() once, left to right, and feeds the constructor in the
 * same order. create() gives a factory ready for the graph, and newChatsUseCasesImpl takes built
 * dependencies directly. Resolving IChatParticipantsUseCases and ISupportUseCases here means those
 * objects are built or fetched before this one.
 */
package drug.vokrug.messaging.chat.domain.chats;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class ChatsUseCasesImpl_Factory implements Factory<ChatsUseCasesImpl> {
  private final Provider<IChatsRepository> chatsRepositoryProvider;

  /**
   * The participants use cases come second in every argument list here. Keep that position if
   * parameters are added.
   */
  private final Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Supplies the support use cases, the last constructor argument.
   */
  private final Provider<ISupportUseCases> supportUseCasesProvider;

  public ChatsUseCasesImpl_Factory(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ISupportUseCases> supportUseCasesProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.supportUseCasesProvider = supportUseCasesProvider;
  }

  @Override
  public ChatsUseCasesImpl get() {
    // All six providers are passed on one line. Their order must still match provideInstance's
    // parameters, and the distinct types enforce that at compile time.
    return provideInstance(
        chatsRepositoryProvider, chatParticipantsUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, configUseCasesProvider, supportUseCasesProvider);
  }

  public static ChatsUseCasesImpl provideInstance(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ISupportUseCases> supportUseCasesProvider) {
    // A throwing provider aborts construction, and the providers after it in this list are never
    // called.
    return new ChatsUseCasesImpl(
        chatsRepositoryProvider.get(),
        chatParticipantsUseCasesProvider.get(),
        userUseCasesProvider.get(),
        friendsUseCasesProvider.get(),
        configUseCasesProvider.get(),
        supportUseCasesProvider.get());
  }

  public static ChatsUseCasesImpl_Factory create(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IChatParticipantsUseCases> chatParticipantsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ISupportUseCases> supportUseCasesProvider) {
    // Stores the six providers without resolving any of them.
    return new ChatsUseCasesImpl_Factory(
        chatsRepositoryProvider, chatParticipantsUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, configUseCasesProvider, supportUseCasesProvider);
  }

  public static ChatsUseCasesImpl newChatsUseCasesImpl(
      IChatsRepository chatsRepository,
      IChatParticipantsUseCases chatParticipantsUseCases,
      IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases,
      IConfigUseCases configUseCases,
      ISupportUseCases supportUseCases) {
    // Passes ready objects straight through in the same six positions.
    return new ChatsUseCasesImpl(
        chatsRepository, chatParticipantsUseCases, userUseCases, friendsUseCases, configUseCases, supportUseCases);
  }
}
