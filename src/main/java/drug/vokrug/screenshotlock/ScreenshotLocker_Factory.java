/*
 * Builds ScreenshotLocker objects for the injection graph, pulling the IScreenshotLockUseCases
 * each one needs from a provider when the locker is built, not when the factory is made.
 */
package drug.vokrug.screenshotlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotLocker_Factory implements Factory<ScreenshotLocker> {
  private final Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider;

  public ScreenshotLocker_Factory(
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    this.screenshotLockUseCasesProvider = screenshotLockUseCasesProvider;
  }

  @Override
  public ScreenshotLocker get() {
    return provideInstance(screenshotLockUseCasesProvider);
  }

  public static ScreenshotLocker provideInstance(
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    // Two get calls yield two lockers, each with its own provider lookup.
    return new ScreenshotLocker(screenshotLockUseCasesProvider.get());
  }

  public static ScreenshotLocker_Factory create(
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    return new ScreenshotLocker_Factory(screenshotLockUseCasesProvider);
  }

  /**
   * Lets a caller pass the use cases directly without going through a provider.
   */
  public static ScreenshotLocker newScreenshotLocker(
      IScreenshotLockUseCases screenshotLockUseCases) {
    return new ScreenshotLocker(screenshotLockUseCases);
  }
}
