/*
 * Supplies IMessagesUseCases by resolving a MessagesUseCasesImpl and passing it to
 * UserModule.provideMessagesUseCases. get leads to provideInstance, which reads useCasesProvider,
 * and that leads to proxyProvideMessagesUseCases, the only step that invokes the module. A null
 * return is rejected at that step.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MessagesUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideMessagesUseCasesFactory implements Factory<IMessagesUseCases> {
  private final UserModule module;

  /**
   * Queried again on every get call, because this factory caches nothing.
   */
  private final Provider<MessagesUseCasesImpl> useCasesProvider;

  public UserModule_ProvideMessagesUseCasesFactory(
      UserModule module, Provider<MessagesUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IMessagesUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IMessagesUseCases provideInstance(
      UserModule module, Provider<MessagesUseCasesImpl> useCasesProvider) {
    return proxyProvideMessagesUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideMessagesUseCasesFactory create(
      UserModule module, Provider<MessagesUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideMessagesUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Throws a NullPointerException with the message below if provideMessagesUseCases returns null,
   * so a caller never receives null.
   */
  public static IMessagesUseCases proxyProvideMessagesUseCases(
      UserModule instance, MessagesUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideMessagesUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
