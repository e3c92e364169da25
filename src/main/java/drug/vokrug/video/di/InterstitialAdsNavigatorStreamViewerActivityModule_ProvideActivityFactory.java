/*
 * Supplies a ComponentActivity by passing the StreamViewerActivity from the injected provider to
 * the module's provideActivity method. The call chain runs get, then provideInstance, then
 * proxyProvideActivity. The static methods let callers that already hold the module or the
 * activity skip the instance path, and every path ends in the same null check.
 */
package drug.vokrug.video.di;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.StreamViewerActivity;

import javax.inject.Provider;

public final class InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory implements Factory<ComponentActivity> {
  /**
   * Module whose provideActivity decides which ComponentActivity is returned; the same module is
   * reused for every get call.
   */
  private final InterstitialAdsNavigatorStreamViewerActivityModule module;

  private final Provider<StreamViewerActivity> activityProvider;

  public InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory(InterstitialAdsNavigatorStreamViewerActivityModule module,
      Provider<StreamViewerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ComponentActivity get() {
    return provideInstance(module, activityProvider);
  }

  public static ComponentActivity provideInstance(
      InterstitialAdsNavigatorStreamViewerActivityModule module,
      Provider<StreamViewerActivity> activityProvider) {
    // The activity provider is queried on every call, so this factory never keeps an activity of
    // its own.
    return proxyProvideActivity(module, activityProvider.get());
  }

  public static InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory create(
      InterstitialAdsNavigatorStreamViewerActivityModule module,
      Provider<StreamViewerActivity> activityProvider) {
    return new InterstitialAdsNavigatorStreamViewerActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static ComponentActivity proxyProvideActivity(
      InterstitialAdsNavigatorStreamViewerActivityModule instance,
      StreamViewerActivity activity) {
    // If provideActivity returns null, this throws a NullPointerException with this message, so
    // injection fails at this point instead of storing null.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
