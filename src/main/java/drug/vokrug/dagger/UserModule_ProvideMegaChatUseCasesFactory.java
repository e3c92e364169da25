/*
 * Supplies IMegaChatUseCases by passing a MegaChatUseCasesImpl from its provider into
 * UserModule.provideMegaChatUseCases. get hands off to provideInstance, which reads the provider,
 * and that in turn hands off to proxyProvideMegaChatUseCases, where a null from the module is
 * rejected.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.IMegaChatUseCases;
import drug.vokrug.messaging.mega.MegaChatUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideMegaChatUseCasesFactory implements Factory<IMegaChatUseCases> {
  private final UserModule module;

  /**
   * Read again on every get call, because the factory stores no result of its own.
   */
  private final Provider<MegaChatUseCasesImpl> useCasesProvider;

  public UserModule_ProvideMegaChatUseCasesFactory(
      UserModule module, Provider<MegaChatUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IMegaChatUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IMegaChatUseCases provideInstance(
      UserModule module, Provider<MegaChatUseCasesImpl> useCasesProvider) {
    return proxyProvideMegaChatUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideMegaChatUseCasesFactory create(
      UserModule module, Provider<MegaChatUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideMegaChatUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Static, so it can be called with a module and an implementation built elsewhere. A null return
   * ends in a NullPointerException with the message below.
   */
  public static IMegaChatUseCases proxyProvideMegaChatUseCases(
      UserModule instance, MegaChatUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideMegaChatUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
