/*
 * Binds IChatsListRepository by feeding a ChatsListRepositoryImpl from repoProvider into
 * UserModule.provideIChatsListRepository. Calls travel from get to provideInstance to
 * proxyProvideIChatsListRepository, with the provider resolved in the middle step. create returns
 * a new factory for given inputs.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.chats.ChatsListRepositoryImpl;
import drug.vokrug.messaging.chat.data.chats.IChatsListRepository;
import javax.inject.Provider;

public final class UserModule_ProvideIChatsListRepositoryFactory
    implements Factory<IChatsListRepository> {
  private final UserModule module;

  private final Provider<ChatsListRepositoryImpl> repoProvider;

  public UserModule_ProvideIChatsListRepositoryFactory(
      UserModule module, Provider<ChatsListRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IChatsListRepository get() {
    // The factory only forwards its fields; it keeps no result from earlier calls.
    return provideInstance(module, repoProvider);
  }

  public static IChatsListRepository provideInstance(
      UserModule module, Provider<ChatsListRepositoryImpl> repoProvider) {
    return proxyProvideIChatsListRepository(module, repoProvider.get());
  }

  public static UserModule_ProvideIChatsListRepositoryFactory create(
      UserModule module, Provider<ChatsListRepositoryImpl> repoProvider) {
    return new UserModule_ProvideIChatsListRepositoryFactory(module, repoProvider);
  }

  public static IChatsListRepository proxyProvideIChatsListRepository(
      UserModule instance, ChatsListRepositoryImpl repo) {
    // Preconditions.checkNotNull throws NullPointerException if the module returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNull(
        instance.provideIChatsListRepository(repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
