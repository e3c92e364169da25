/*
 * Creates IMessageAnswerUserCases instances from a MessageAnswerUseCasesImpl, with
 * UserModule.provideMessagesAnswerUseCases as the binding step. get calls provideInstance, which
 * takes the implementation from useCasesProvider and passes it to
 * proxyProvideMessagesAnswerUseCases. That last method is the only place the module is invoked,
 * and it rejects a null return.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.messages.IMessageAnswerUserCases;
import drug.vokrug.messaging.chat.domain.messages.MessageAnswerUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideMessagesAnswerUseCasesFactory
    implements Factory<IMessageAnswerUserCases> {
  private final UserModule module;

  private final Provider<MessageAnswerUseCasesImpl> useCasesProvider;

  public UserModule_ProvideMessagesAnswerUseCasesFactory(
      UserModule module, Provider<MessageAnswerUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IMessageAnswerUserCases get() {
    // Every call repeats the chain, so the provider and the module method run once per request.
    return provideInstance(module, useCasesProvider);
  }

  public static IMessageAnswerUserCases provideInstance(
      UserModule module, Provider<MessageAnswerUseCasesImpl> useCasesProvider) {
    return proxyProvideMessagesAnswerUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideMessagesAnswerUseCasesFactory create(
      UserModule module, Provider<MessageAnswerUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideMessagesAnswerUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Throws a NullPointerException carrying the message below if the module method yields null.
   */
  public static IMessageAnswerUserCases proxyProvideMessagesAnswerUseCases(
      UserModule instance, MessageAnswerUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideMessagesAnswerUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
