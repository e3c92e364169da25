/*
 * Resolves IUserUseCases by feeding a UserUseCases from userUseCasesProvider into
 * UserModule.provideUserUseCases. It returns the module's result after a null check. The module
 * and the provider are stored once and never replaced.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideUserUseCasesFactory implements Factory<IUserUseCases> {
  private final UserModule module;

  /**
   * Consulted each time get() is called. The factory holds no cached result.
   */
  private final Provider<UserUseCases> userUseCasesProvider;

  public UserModule_ProvideUserUseCasesFactory(
      UserModule module, Provider<UserUseCases> userUseCasesProvider) {
    this.module = module;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public IUserUseCases get() {
    return provideInstance(module, userUseCasesProvider);
  }

  public static IUserUseCases provideInstance(
      UserModule module, Provider<UserUseCases> userUseCasesProvider) {
    return proxyProvideUserUseCases(module, userUseCasesProvider.get());
  }

  /**
   * Static factory method that gives the same object as the public constructor.
   */
  public static UserModule_ProvideUserUseCasesFactory create(
      UserModule module, Provider<UserUseCases> userUseCasesProvider) {
    return new UserModule_ProvideUserUseCasesFactory(module, userUseCasesProvider);
  }

  public static IUserUseCases proxyProvideUserUseCases(
      UserModule instance, UserUseCases userUseCases) {
    // Any null returned by the module ends here as a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUserUseCases(userUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
