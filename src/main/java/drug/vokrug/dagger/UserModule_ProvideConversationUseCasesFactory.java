/*
 * Provides IConversationUseCases. get() obtains a ConversationUseCasesImpl from its provider,
 * hands it to UserModule.provideConversationUseCases, and returns the non-null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideConversationUseCasesFactory
    implements Factory<IConversationUseCases> {
  /**
   * The module whose provideConversationUseCases method does the mapping on every call.
   */
  private final UserModule module;

  /**
   * Supplier of the implementation. Whether instances are shared is up to this provider.
   */
  private final Provider<ConversationUseCasesImpl> useCasesProvider;

  public UserModule_ProvideConversationUseCasesFactory(
      UserModule module, Provider<ConversationUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IConversationUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  /**
   * The provider is read first and the module second; the proxy adds the null check.
   */
  public static IConversationUseCases provideInstance(
      UserModule module, Provider<ConversationUseCasesImpl> useCasesProvider) {
    return proxyProvideConversationUseCases(module, useCasesProvider.get());
  }

  /**
   * Only stores its arguments.
   */
  public static UserModule_ProvideConversationUseCasesFactory create(
      UserModule module, Provider<ConversationUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideConversationUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Accepts a ready implementation. A null module result becomes a NullPointerException.
   */
  public static IConversationUseCases proxyProvideConversationUseCases(
      UserModule instance, ConversationUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideConversationUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
