/*
 * Produces IScreenshotLockUseCases: a ScreenshotLockUseCases is drawn from useCasesProvider,
 * UserModule.getScreenshotLockUseCases returns the interface value for it, and a null result
 * raises a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.ScreenshotLockUseCases;
import javax.inject.Provider;

public final class UserModule_GetScreenshotLockUseCasesFactory
    implements Factory<IScreenshotLockUseCases> {
  private final UserModule module;

  /**
   * Resolved only when a value is requested, never in the constructor.
   */
  private final Provider<ScreenshotLockUseCases> useCasesProvider;

  public UserModule_GetScreenshotLockUseCasesFactory(
      UserModule module, Provider<ScreenshotLockUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IScreenshotLockUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IScreenshotLockUseCases provideInstance(
      UserModule module, Provider<ScreenshotLockUseCases> useCasesProvider) {
    // The provider is queried on each call, so any reuse of one instance comes from its own
    // scoping.
    return proxyGetScreenshotLockUseCases(module, useCasesProvider.get());
  }

  public static UserModule_GetScreenshotLockUseCasesFactory create(
      UserModule module, Provider<ScreenshotLockUseCases> useCasesProvider) {
    return new UserModule_GetScreenshotLockUseCasesFactory(module, useCasesProvider);
  }

  public static IScreenshotLockUseCases proxyGetScreenshotLockUseCases(
      UserModule instance, ScreenshotLockUseCases useCases) {
    // checkNotNull throws with the message below on a null module result and otherwise hands the
    // value back unchanged.
    return Preconditions.checkNotNull(
        instance.getScreenshotLockUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
