/*
 * Supplies IChatsListUseCases. A ChatsListUseCasesImpl from useCaseProvider goes through
 * UserModule.provideChatsListUseCases, and the module's non-null result is returned.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.chats.ChatsListUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideChatsListUseCasesFactory
    implements Factory<IChatsListUseCases> {
  private final UserModule module;

  /**
   * Source of the concrete use case, read each time get() runs.
   */
  private final Provider<ChatsListUseCasesImpl> useCaseProvider;

  public UserModule_ProvideChatsListUseCasesFactory(
      UserModule module, Provider<ChatsListUseCasesImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * There is no caching here, so how often a new object appears depends on the provider's scope.
   */
  @Override
  public IChatsListUseCases get() {
    return provideInstance(module, useCaseProvider);
  }

  public static IChatsListUseCases provideInstance(
      UserModule module, Provider<ChatsListUseCasesImpl> useCaseProvider) {
    return proxyProvideChatsListUseCases(module, useCaseProvider.get());
  }

  /**
   * Builds the factory without touching the provider.
   */
  public static UserModule_ProvideChatsListUseCasesFactory create(
      UserModule module, Provider<ChatsListUseCasesImpl> useCaseProvider) {
    return new UserModule_ProvideChatsListUseCasesFactory(module, useCaseProvider);
  }

  /**
   * Usable with a ready implementation. A null from the module ends in a NullPointerException with
   * the message below.
   */
  public static IChatsListUseCases proxyProvideChatsListUseCases(
      UserModule instance, ChatsListUseCasesImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideChatsListUseCases(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
