/*
 * Supplies IUserSessionUseCases to the graph. The call chain runs from get() to provideInstance to
 * proxyProvideUserSessionUseCases. That last method hands a UserSessionUseCasesImpl from the
 * stored provider to UserModule.provideUserSessionUseCases and checks the return for null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.usersession.domain.UserSessionUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideUserSessionUseCasesFactory
    implements Factory<IUserSessionUseCases> {
  private final UserModule module;

  /**
   * Resolved lazily: nothing is fetched from it at construction, only when get() runs.
   */
  private final Provider<UserSessionUseCasesImpl> userSessionUseCasesProvider;

  public UserModule_ProvideUserSessionUseCasesFactory(
      UserModule module, Provider<UserSessionUseCasesImpl> userSessionUseCasesProvider) {
    this.module = module;
    this.userSessionUseCasesProvider = userSessionUseCasesProvider;
  }

  @Override
  public IUserSessionUseCases get() {
    return provideInstance(module, userSessionUseCasesProvider);
  }

  /**
   * The provider is read before the module method runs, so a failure while building
   * UserSessionUseCasesImpl propagates out of this call.
   */
  public static IUserSessionUseCases provideInstance(
      UserModule module, Provider<UserSessionUseCasesImpl> userSessionUseCasesProvider) {
    return proxyProvideUserSessionUseCases(module, userSessionUseCasesProvider.get());
  }

  public static UserModule_ProvideUserSessionUseCasesFactory create(
      UserModule module, Provider<UserSessionUseCasesImpl> userSessionUseCasesProvider) {
    return new UserModule_ProvideUserSessionUseCasesFactory(module, userSessionUseCasesProvider);
  }

  public static IUserSessionUseCases proxyProvideUserSessionUseCases(
      UserModule instance, UserSessionUseCasesImpl userSessionUseCases) {
    // A null from the module raises a NullPointerException with the message given.
    return Preconditions.checkNotNull(
        instance.provideUserSessionUseCases(userSessionUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
