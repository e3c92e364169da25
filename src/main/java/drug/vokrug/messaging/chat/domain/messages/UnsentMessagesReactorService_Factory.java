/*
 * Builds an UnsentMessagesReactorService for Dagger from eight collaborators: the login service,
 * the messages repository, and the user, friends, config, date-time, chats and chat-participant
 * use cases. The constructor and create only store the eight providers, so nothing is resolved
 * until get hands them to provideInstance. provideInstance asks each provider for one value, in
 * the service constructor's parameter order, and passes the values straight through without
 * checks, so whatever a provider returns, null included, reaches the service.
 * newUnsentMessagesReactorService does the same with values already in hand.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class UnsentMessagesReactorService_Factory
    implements Factory<UnsentMessagesReactorService> {
  /**
   * The eight provider fields match the service constructor's parameters one for one and in the
   * same order. Adding or moving a dependency means changing the fields, the constructor,
   * provideInstance, create and newUnsentMessagesReactorService together.
   */
  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<IMessagesRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatParticipantsUseCases> participantsUseCasesProvider;

  /**
   * Only stores the providers, so a dependency that can't be built yet does not fail here but on
   * the first get.
   */
  public UnsentMessagesReactorService_Factory(
      Provider<ILoginService> loginServiceProvider,
      Provider<IMessagesRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> participantsUseCasesProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.participantsUseCasesProvider = participantsUseCasesProvider;
  }

  /**
   * Each call builds a new service. Whether two services share a dependency depends on how each
   * provider is bound, not on this factory.
   */
  @Override
  public UnsentMessagesReactorService get() {
    return provideInstance(
        loginServiceProvider,
        repositoryProvider,
        userUseCasesProvider,
        friendsUseCasesProvider,
        configUseCasesProvider,
        dateTimeUseCasesProvider,
        chatsUseCasesProvider,
        participantsUseCasesProvider);
  }

  public static UnsentMessagesReactorService provideInstance(
      Provider<ILoginService> loginServiceProvider,
      Provider<IMessagesRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> participantsUseCasesProvider) {
    // Java evaluates these arguments left to right, so the login service is resolved first and the
    // participants use cases last. If one provider throws, the later ones are never asked and no
    // service is created.
    return new UnsentMessagesReactorService(
        loginServiceProvider.get(),
        repositoryProvider.get(),
        userUseCasesProvider.get(),
        friendsUseCasesProvider.get(),
        configUseCasesProvider.get(),
        dateTimeUseCasesProvider.get(),
        chatsUseCasesProvider.get(),
        participantsUseCasesProvider.get());
  }

  /**
   * Static entry point for wiring code. The returned factory holds the given providers and can be
   * asked for services any number of times.
   */
  public static UnsentMessagesReactorService_Factory create(
      Provider<ILoginService> loginServiceProvider,
      Provider<IMessagesRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatParticipantsUseCases> participantsUseCasesProvider) {
    return new UnsentMessagesReactorService_Factory(
        loginServiceProvider,
        repositoryProvider,
        userUseCasesProvider,
        friendsUseCasesProvider,
        configUseCasesProvider,
        dateTimeUseCasesProvider,
        chatsUseCasesProvider,
        participantsUseCasesProvider);
  }

  /**
   * Takes ready values and skips every provider; the arguments must follow the service
   * constructor's order, since they are forwarded position by position.
   */
  public static UnsentMessagesReactorService newUnsentMessagesReactorService(
      ILoginService loginService,
      IMessagesRepository repository,
      IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases,
      IConfigUseCases configUseCases,
      IDateTimeUseCases dateTimeUseCases,
      IChatsUseCases chatsUseCases,
      IChatParticipantsUseCases participantsUseCases) {
    return new UnsentMessagesReactorService(
        loginService,
        repository,
        userUseCases,
        friendsUseCases,
        configUseCases,
        dateTimeUseCases,
        chatsUseCases,
        participantsUseCases);
  }
}
