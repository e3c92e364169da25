/*
 * Yields IOnlineStatusUseCases by resolving an OnlineStatusUseCases instance and binding it
 * through UserModule.provideOnlineStatusUseCases. The constructor and create only store the module
 * and the provider. get runs provideInstance, which reads the provider, and then
 * proxyProvideOnlineStatusUseCases, which calls the module and rejects a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.onlinestatus.domain.OnlineStatusUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideOnlineStatusUseCasesFactory
    implements Factory<IOnlineStatusUseCases> {
  private final UserModule module;

  private final Provider<OnlineStatusUseCases> useCasesProvider;

  public UserModule_ProvideOnlineStatusUseCasesFactory(
      UserModule module, Provider<OnlineStatusUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IOnlineStatusUseCases get() {
    // Nothing is cached: the provider and the module method both run again for every request.
    return provideInstance(module, useCasesProvider);
  }

  public static IOnlineStatusUseCases provideInstance(
      UserModule module, Provider<OnlineStatusUseCases> useCasesProvider) {
    return proxyProvideOnlineStatusUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideOnlineStatusUseCasesFactory create(
      UserModule module, Provider<OnlineStatusUseCases> useCasesProvider) {
    return new UserModule_ProvideOnlineStatusUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module method returns null.
   */
  public static IOnlineStatusUseCases proxyProvideOnlineStatusUseCases(
      UserModule instance, OnlineStatusUseCases useCases) {
    return Preconditions.checkNotNull(
        instance.provideOnlineStatusUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
