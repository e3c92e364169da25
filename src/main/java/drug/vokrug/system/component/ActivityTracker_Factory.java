/*
 * Dagger factory for ActivityTracker. Each get() resolves the DVApplication provider and builds a
 * new tracker.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;

import drug.vokrug.app.DVApplication;

import javax.inject.Provider;

public final class ActivityTracker_Factory implements Factory<ActivityTracker> {
  private final Provider<DVApplication> appProvider;

  public ActivityTracker_Factory(Provider<DVApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ActivityTracker get() {
    return provideInstance(appProvider);
  }

  /**
   * The provider is resolved here, when the tracker is built, not when the factory is created.
   */
  public static ActivityTracker provideInstance(Provider<DVApplication> appProvider) {
    return new ActivityTracker(appProvider.get());
  }

  public static ActivityTracker_Factory create(Provider<DVApplication> appProvider) {
    return new ActivityTracker_Factory(appProvider);
  }

  /**
   * Builds directly from an application already in hand, skipping providers.
   */
  public static ActivityTracker newActivityTracker(DVApplication app) {
    return new ActivityTracker(app);
  }
}
