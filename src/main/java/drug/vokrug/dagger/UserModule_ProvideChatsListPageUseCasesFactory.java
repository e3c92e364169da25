/*
 * Provides IChatsListPageUseCases by drawing a ChatsListPageUseCasesImpl from the injected
 * provider. It routes the value through UserModule.provideChatsListPageUseCases and checks for
 * null on the way out.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideChatsListPageUseCasesFactory
    implements Factory<IChatsListPageUseCases> {
  private final UserModule module;

  /**
   * Supplier of the concrete page use cases, called lazily from provideInstance.
   */
  private final Provider<ChatsListPageUseCasesImpl> useCasesProvider;

  public UserModule_ProvideChatsListPageUseCasesFactory(
      UserModule module, Provider<ChatsListPageUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Repeats the full lookup on every call; this class keeps no result.
   */
  @Override
  public IChatsListPageUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  /**
   * Static form of get(): the provider value comes first, then the module mapping.
   */
  public static IChatsListPageUseCases provideInstance(
      UserModule module, Provider<ChatsListPageUseCasesImpl> useCasesProvider) {
    return proxyProvideChatsListPageUseCases(module, useCasesProvider.get());
  }

  /**
   * Static factory method that keeps references to both arguments.
   */
  public static UserModule_ProvideChatsListPageUseCasesFactory create(
      UserModule module, Provider<ChatsListPageUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideChatsListPageUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Throws a NullPointerException rather than passing on a null from the module.
   */
  public static IChatsListPageUseCases proxyProvideChatsListPageUseCases(
      UserModule instance, ChatsListPageUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideChatsListPageUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
