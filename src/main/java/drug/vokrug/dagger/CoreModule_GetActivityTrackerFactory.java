/*
 * Supplies IActivityTrackerUseCases by fetching an ActivityTracker and passing it through
 * CoreModule.getActivityTracker. get delegates to provideInstance, which resolves the tracker and
 * calls the proxy. The proxy runs the module method and throws if that method returns null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.IActivityTrackerUseCases;
import drug.vokrug.system.component.ActivityTracker;

import javax.inject.Provider;

public final class CoreModule_GetActivityTrackerFactory implements Factory<IActivityTrackerUseCases> {
  private final CoreModule module;

  private final Provider<ActivityTracker> trackerProvider;

  public CoreModule_GetActivityTrackerFactory(CoreModule module, Provider<ActivityTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public IActivityTrackerUseCases get() {
    return provideInstance(module, trackerProvider);
  }

  public static IActivityTrackerUseCases provideInstance(CoreModule module, Provider<ActivityTracker> trackerProvider) {
    // The provider is asked on each call, so whether one ActivityTracker is shared depends on how
    // it is scoped.
    return proxyGetActivityTracker(module, trackerProvider.get());
  }

  public static CoreModule_GetActivityTrackerFactory create(CoreModule module, Provider<ActivityTracker> trackerProvider) {
    return new CoreModule_GetActivityTrackerFactory(module, trackerProvider);
  }

  public static IActivityTrackerUseCases proxyGetActivityTracker(CoreModule instance, ActivityTracker tracker) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getActivityTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
