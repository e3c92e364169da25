/*
 * Provides an IMessageStatusUseCase for injection by resolving a MessageStatusUseCaseImpl and
 * binding it through UserModule.provideMessageStatusUseCase. The factory keeps only the module and
 * the provider. Every get runs provideInstance, which pulls the implementation, then the static
 * proxy method, which refuses a null result from the module.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.MessageStatusUseCaseImpl;
import javax.inject.Provider;

public final class UserModule_ProvideMessageStatusUseCaseFactory
    implements Factory<IMessageStatusUseCase> {
  private final UserModule module;

  private final Provider<MessageStatusUseCaseImpl> useCaseProvider;

  public UserModule_ProvideMessageStatusUseCaseFactory(
      UserModule module, Provider<MessageStatusUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IMessageStatusUseCase get() {
    // Nothing is cached here: each call asks useCaseProvider again and invokes the module method
    // again.
    return provideInstance(module, useCaseProvider);
  }

  public static IMessageStatusUseCase provideInstance(
      UserModule module, Provider<MessageStatusUseCaseImpl> useCaseProvider) {
    return proxyProvideMessageStatusUseCase(module, useCaseProvider.get());
  }

  public static UserModule_ProvideMessageStatusUseCaseFactory create(
      UserModule module, Provider<MessageStatusUseCaseImpl> useCaseProvider) {
    return new UserModule_ProvideMessageStatusUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * provideMessageStatusUseCase returns null.
   */
  public static IMessageStatusUseCase proxyProvideMessageStatusUseCase(
      UserModule instance, MessageStatusUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideMessageStatusUseCase(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
