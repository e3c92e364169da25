/*
 * Produces IChatParticipantsUseCases. get() obtains a ChatParticipantsUseCasesImpl from its
 * provider, gives it to UserModule.provideChatParticipantsUseCases, and returns whatever the
 * module returns as long as it is not null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideChatParticipantsUseCasesFactory
    implements Factory<IChatParticipantsUseCases> {
  /**
   * The module consulted on every request. The final field keeps one module for the factory's
   * lifetime.
   */
  private final UserModule module;

  /**
   * Where the implementation comes from. Any sharing of instances is decided by this provider, not
   * by the factory.
   */
  private final Provider<ChatParticipantsUseCasesImpl> useCasesProvider;

  public UserModule_ProvideChatParticipantsUseCasesFactory(
      UserModule module, Provider<ChatParticipantsUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IChatParticipantsUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IChatParticipantsUseCases provideInstance(
      UserModule module, Provider<ChatParticipantsUseCasesImpl> useCasesProvider) {
    return proxyProvideChatParticipantsUseCases(module, useCasesProvider.get());
  }

  /**
   * Only stores its arguments; nothing is resolved yet.
   */
  public static UserModule_ProvideChatParticipantsUseCasesFactory create(
      UserModule module, Provider<ChatParticipantsUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideChatParticipantsUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Guards against a null module result by throwing a NullPointerException with the message shown.
   */
  public static IChatParticipantsUseCases proxyProvideChatParticipantsUseCases(
      UserModule instance, ChatParticipantsUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideChatParticipantsUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
