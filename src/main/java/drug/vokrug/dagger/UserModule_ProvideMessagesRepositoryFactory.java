/*
 * Produces an IMessagesRepository from a MessagesRepositoryImpl by way of
 * UserModule.provideMessagesRepository. get delegates to provideInstance, which resolves the
 * implementation through repositoryProvider and forwards it to proxyProvideMessagesRepository.
 * There the module method runs and a null result is turned into an exception.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.data.messages.MessagesRepositoryImpl;
import javax.inject.Provider;

public final class UserModule_ProvideMessagesRepositoryFactory
    implements Factory<IMessagesRepository> {
  private final UserModule module;

  /**
   * Read on every get call, because nothing is kept between requests.
   */
  private final Provider<MessagesRepositoryImpl> repositoryProvider;

  public UserModule_ProvideMessagesRepositoryFactory(
      UserModule module, Provider<MessagesRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IMessagesRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IMessagesRepository provideInstance(
      UserModule module, Provider<MessagesRepositoryImpl> repositoryProvider) {
    return proxyProvideMessagesRepository(module, repositoryProvider.get());
  }

  public static UserModule_ProvideMessagesRepositoryFactory create(
      UserModule module, Provider<MessagesRepositoryImpl> repositoryProvider) {
    return new UserModule_ProvideMessagesRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Can be called directly with a module and a ready implementation. A null from the module raises
   * a NullPointerException with the message below.
   */
  public static IMessagesRepository proxyProvideMessagesRepository(
      UserModule instance, MessagesRepositoryImpl repository) {
    return Preconditions.checkNotNull(
        instance.provideMessagesRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
