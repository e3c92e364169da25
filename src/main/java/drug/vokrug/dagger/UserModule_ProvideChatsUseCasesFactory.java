/*
 * Hands out IChatsUseCases by taking a ChatsUseCasesImpl from useCasesProvider and passing it
 * through UserModule.provideChatsUseCases. The result is returned once it has been checked for
 * null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideChatsUseCasesFactory implements Factory<IChatsUseCases> {
  private final UserModule module;

  /**
   * Source of the implementation. The factory itself caches nothing.
   */
  private final Provider<ChatsUseCasesImpl> useCasesProvider;

  public UserModule_ProvideChatsUseCasesFactory(
      UserModule module, Provider<ChatsUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Delegates to the static path using the stored fields.
   */
  @Override
  public IChatsUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IChatsUseCases provideInstance(
      UserModule module, Provider<ChatsUseCasesImpl> useCasesProvider) {
    return proxyProvideChatsUseCases(module, useCasesProvider.get());
  }

  /**
   * Stores the module and the provider. No dependency is resolved until get().
   */
  public static UserModule_ProvideChatsUseCasesFactory create(
      UserModule module, Provider<ChatsUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideChatsUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module yields null.
   */
  public static IChatsUseCases proxyProvideChatsUseCases(
      UserModule instance, ChatsUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideChatsUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
