/*
 * Supplies the IChatsRepository binding by sending the ChatsRepositoryImpl from repoProvider to
 * UserModule.provideIConversationRepository and null-checking the result. get delegates to the
 * static provideInstance, which in turn calls the static proxy. Within this class, the module
 * method is only reached through the proxy.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.chats.ChatsRepositoryImpl;
import drug.vokrug.messaging.chat.data.chats.IChatsRepository;
import javax.inject.Provider;

public final class UserModule_ProvideIConversationRepositoryFactory
    implements Factory<IChatsRepository> {
  private final UserModule module;

  /**
   * Typed as the concrete ChatsRepositoryImpl, while get returns it as IChatsRepository after the
   * module call.
   */
  private final Provider<ChatsRepositoryImpl> repoProvider;

  public UserModule_ProvideIConversationRepositoryFactory(
      UserModule module, Provider<ChatsRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IChatsRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static IChatsRepository provideInstance(
      UserModule module, Provider<ChatsRepositoryImpl> repoProvider) {
    return proxyProvideIConversationRepository(module, repoProvider.get());
  }

  public static UserModule_ProvideIConversationRepositoryFactory create(
      UserModule module, Provider<ChatsRepositoryImpl> repoProvider) {
    return new UserModule_ProvideIConversationRepositoryFactory(module, repoProvider);
  }

  public static IChatsRepository proxyProvideIConversationRepository(
      UserModule instance, ChatsRepositoryImpl repo) {
    // Throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(
        instance.provideIConversationRepository(repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
