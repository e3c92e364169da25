/*
 * Creates CoreFastInit through its constructor from a ShapeProvider, an ActivityTracker and a
 * MetaTracker, each taken from its own provider. get hands the stored providers to
 * provideInstance, which resolves all three and constructs a new CoreFastInit on every call.
 * newCoreFastInit does the same from instances the caller already has.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;

import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import javax.inject.Provider;

public final class CoreFastInit_Factory implements Factory<CoreFastInit> {
  private final Provider<ShapeProvider> shapeProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<MetaTracker> metaTrackerProvider;

  public CoreFastInit_Factory(Provider<ShapeProvider> shapeProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<MetaTracker> metaTrackerProvider) {
    this.shapeProvider = shapeProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.metaTrackerProvider = metaTrackerProvider;
  }

  @Override
  public CoreFastInit get() {
    return provideInstance(shapeProvider, activityTrackerProvider, metaTrackerProvider);
  }

  public static CoreFastInit provideInstance(Provider<ShapeProvider> shapeProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<MetaTracker> metaTrackerProvider) {
    // Arguments are resolved left to right in constructor order: shape first, then the activity
    // tracker, then the meta tracker.
    return new CoreFastInit(shapeProvider.get(), activityTrackerProvider.get(), metaTrackerProvider.get());
  }

  public static CoreFastInit_Factory create(Provider<ShapeProvider> shapeProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<MetaTracker> metaTrackerProvider) {
    return new CoreFastInit_Factory(shapeProvider, activityTrackerProvider, metaTrackerProvider);
  }

  public static CoreFastInit newCoreFastInit(ShapeProvider shapeProvider, ActivityTracker activityTracker, MetaTracker metaTracker) {
    // The dependencies are already resolved here, so no provider is consulted.
    return new CoreFastInit(shapeProvider, activityTracker, metaTracker);
  }
}
