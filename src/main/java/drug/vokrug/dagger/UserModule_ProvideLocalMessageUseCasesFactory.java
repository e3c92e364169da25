/*
 * Hands out ILocalMessageUseCases by resolving a LocalMessageUseCasesImpl and binding it through
 * UserModule.provideLocalMessageUseCases. Calls run from get to provideInstance to the static
 * proxy method, which adds a null check on what the module returns. create and the constructor
 * only store the module and the provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases;
import drug.vokrug.messaging.chat.domain.messages.LocalMessageUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideLocalMessageUseCasesFactory
    implements Factory<ILocalMessageUseCases> {
  private final UserModule module;

  private final Provider<LocalMessageUseCasesImpl> useCasesProvider;

  public UserModule_ProvideLocalMessageUseCasesFactory(
      UserModule module, Provider<LocalMessageUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ILocalMessageUseCases get() {
    // No instance is kept between calls, so each request reaches the provider and the module
    // method again.
    return provideInstance(module, useCasesProvider);
  }

  public static ILocalMessageUseCases provideInstance(
      UserModule module, Provider<LocalMessageUseCasesImpl> useCasesProvider) {
    return proxyProvideLocalMessageUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideLocalMessageUseCasesFactory create(
      UserModule module, Provider<LocalMessageUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideLocalMessageUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * gives back null.
   */
  public static ILocalMessageUseCases proxyProvideLocalMessageUseCases(
      UserModule instance, LocalMessageUseCasesImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideLocalMessageUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
