/*
 * Builds ScreenshotLockUseCases for the injection graph from an IConfigUseCases fetched through
 * its provider each time get runs.
 */
package drug.vokrug.screenshotlock;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class ScreenshotLockUseCases_Factory implements Factory<ScreenshotLockUseCases> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ScreenshotLockUseCases_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ScreenshotLockUseCases get() {
    return provideInstance(configUseCasesProvider);
  }

  public static ScreenshotLockUseCases provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider) {
    // The provider is queried on each call, so the dependency passed in is whatever the provider
    // yields at that moment, and the result is never cached.
    return new ScreenshotLockUseCases(configUseCasesProvider.get());
  }

  public static ScreenshotLockUseCases_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ScreenshotLockUseCases_Factory(configUseCasesProvider);
  }

  /**
   * Constructs directly from an already resolved dependency.
   */
  public static ScreenshotLockUseCases newScreenshotLockUseCases(
      IConfigUseCases configUseCases) {
    return new ScreenshotLockUseCases(configUseCases);
  }
}
