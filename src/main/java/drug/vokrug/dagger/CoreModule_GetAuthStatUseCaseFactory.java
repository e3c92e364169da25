/*
 * Provides an IAuthStatUseCase by handing an AuthStatUseCase from its provider to
 * CoreModule.getAuthStatUseCase. Each call to get runs provideInstance and then
 * proxyGetAuthStatUseCase. The factory caches nothing, so every get asks the provider and the
 * module method again.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.auth.AuthStatUseCase;
import drug.vokrug.stats.IAuthStatUseCase;
import javax.inject.Provider;

public final class CoreModule_GetAuthStatUseCaseFactory implements Factory<IAuthStatUseCase> {
  private final CoreModule module;

  private final Provider<AuthStatUseCase> authStatUseCaseProvider;

  public CoreModule_GetAuthStatUseCaseFactory(CoreModule module, Provider<AuthStatUseCase> authStatUseCaseProvider) {
    this.module = module;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public IAuthStatUseCase get() {
    return provideInstance(module, authStatUseCaseProvider);
  }

  public static IAuthStatUseCase provideInstance(CoreModule module, Provider<AuthStatUseCase> authStatUseCaseProvider) {
    return proxyGetAuthStatUseCase(module, authStatUseCaseProvider.get());
  }

  /**
   * Only stores its arguments; no provider is asked until get runs.
   */
  public static CoreModule_GetAuthStatUseCaseFactory create(CoreModule module, Provider<AuthStatUseCase> authStatUseCaseProvider) {
    return new CoreModule_GetAuthStatUseCaseFactory(module, authStatUseCaseProvider);
  }

  public static IAuthStatUseCase proxyGetAuthStatUseCase(CoreModule instance, AuthStatUseCase authStatUseCase) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below, so get never yields null.
    return Preconditions.checkNotNull(
        instance.getAuthStatUseCase(authStatUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
