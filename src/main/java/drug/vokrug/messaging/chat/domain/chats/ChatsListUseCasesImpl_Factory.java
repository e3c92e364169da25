/*
 * Builds ChatsListUseCasesImpl for Dagger from providers of the chats-list repository, the chats
 * repository and the user use cases. get() forwards to provideInstance, which resolves the three
 * providers once each, in that order, and passes them positionally to the constructor.
 */
package drug.vokrug.messaging.chat.domain.chats;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.chats.IChatsListRepository;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class ChatsListUseCasesImpl_Factory implements Factory<ChatsListUseCasesImpl> {
  private final Provider<IChatsListRepository> chatsListRepositoryProvider;

  private final Provider<IChatsRepository> chatsRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatsListUseCasesImpl_Factory(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.chatsListRepositoryProvider = chatsListRepositoryProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatsListUseCasesImpl get() {
    // The built class carries @UserScope, but this factory does no caching: every get() constructs
    // a new one. Any one-instance-per-scope behaviour has to come from whatever holds this
    // factory.
    return provideInstance(
        chatsListRepositoryProvider, chatsRepositoryProvider, userUseCasesProvider);
  }

  public static ChatsListUseCasesImpl provideInstance(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Argument order matches the Kotlin constructor: list repository, chats repository, user use
    // cases.
    return new ChatsListUseCasesImpl(
        chatsListRepositoryProvider.get(),
        chatsRepositoryProvider.get(),
        userUseCasesProvider.get());
  }

  public static ChatsListUseCasesImpl_Factory create(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsRepository> chatsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatsListUseCasesImpl_Factory(
        chatsListRepositoryProvider, chatsRepositoryProvider, userUseCasesProvider);
  }

  public static ChatsListUseCasesImpl newChatsListUseCasesImpl(
      IChatsListRepository chatsListRepository,
      IChatsRepository chatsRepository,
      IUserUseCases userUseCases) {
    // No providers are involved; the three given objects are passed through unchanged.
    return new ChatsListUseCasesImpl(
        chatsListRepository, chatsRepository, userUseCases);
  }
}
