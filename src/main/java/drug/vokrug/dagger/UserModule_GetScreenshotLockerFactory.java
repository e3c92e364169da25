/*
 * Supplies IScreenshotLocker by taking a ScreenshotLocker from lockerProvider, passing it to
 * UserModule.getScreenshotLocker, and rejecting a null result with a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.screenshotlock.ScreenshotLocker;
import javax.inject.Provider;

public final class UserModule_GetScreenshotLockerFactory implements Factory<IScreenshotLocker> {
  private final UserModule module;

  private final Provider<ScreenshotLocker> lockerProvider;

  public UserModule_GetScreenshotLockerFactory(
      UserModule module, Provider<ScreenshotLocker> lockerProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
  }

  @Override
  public IScreenshotLocker get() {
    // Delegates to the static path so the factory and direct callers behave alike.
    return provideInstance(module, lockerProvider);
  }

  public static IScreenshotLocker provideInstance(
      UserModule module, Provider<ScreenshotLocker> lockerProvider) {
    // The locker is fetched from the provider on every call.
    return proxyGetScreenshotLocker(module, lockerProvider.get());
  }

  public static UserModule_GetScreenshotLockerFactory create(
      UserModule module, Provider<ScreenshotLocker> lockerProvider) {
    // Building the factory only stores its arguments; no locker is resolved yet.
    return new UserModule_GetScreenshotLockerFactory(module, lockerProvider);
  }

  public static IScreenshotLocker proxyGetScreenshotLocker(
      UserModule instance, ScreenshotLocker locker) {
    // A null from the module method throws here with this fixed message.
    return Preconditions.checkNotNull(
        instance.getScreenshotLocker(locker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
