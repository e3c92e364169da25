/*
 * Builds ChatParticipantsUseCasesImpl from a chats repository and user use cases, resolving both
 * providers only when get() runs, chats repository first.
 */
package drug.vokrug.messaging.chat.domain.chats;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class ChatParticipantsUseCasesImpl_Factory
    implements Factory<ChatParticipantsUseCasesImpl> {
  private final Provider<IChatsRepository> chatsRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatParticipantsUseCasesImpl_Factory(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatParticipantsUseCasesImpl get() {
    return provideInstance(chatsRepositoryProvider, userUseCasesProvider);
  }

  public static ChatParticipantsUseCasesImpl provideInstance(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Each get() yields a distinct instance. Whether the two dependencies are shared between
    // instances is decided by their providers.
    return new ChatParticipantsUseCasesImpl(
        chatsRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static ChatParticipantsUseCasesImpl_Factory create(
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Only stores the two providers. Creating the factory is cheap and performs no dependency
    // setup.
    return new ChatParticipantsUseCasesImpl_Factory(chatsRepositoryProvider, userUseCasesProvider);
  }

  public static ChatParticipantsUseCasesImpl newChatParticipantsUseCasesImpl(
      IChatsRepository chatsRepository, IUserUseCases userUseCases) {
    // Takes ready objects in the same order, repository then user use cases.
    return new ChatParticipantsUseCasesImpl(chatsRepository, userUseCases);
  }
}
