/*
 * Builds BroadcastSettingsPresenter instances from five providers: a Bundle, the broadcast and
 * location use cases, and the broadcast and location navigators. get() forwards the stored
 * providers to provideInstance, which resolves each one once and calls the constructor. create()
 * builds the factory, and newBroadcastSettingsPresenter takes resolved values directly.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;

import javax.inject.Provider;

public final class BroadcastSettingsPresenter_Factory implements Factory<BroadcastSettingsPresenter> {
  /**
   * Providers are stored unchecked and queried only inside provideInstance, so creating the
   * factory resolves no dependency.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<ILocationUseCases> locationUseCasesProvider;

  private final Provider<IBroadcastNavigator> broadcastNavigatorProvider;

  private final Provider<ILocationNavigator> locationNavigatorProvider;

  public BroadcastSettingsPresenter_Factory(Provider<Bundle> bundleProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider,
      Provider<ILocationNavigator> locationNavigatorProvider) {
    this.bundleProvider = bundleProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
    this.broadcastNavigatorProvider = broadcastNavigatorProvider;
    this.locationNavigatorProvider = locationNavigatorProvider;
  }

  @Override
  public BroadcastSettingsPresenter get() {
    return provideInstance(bundleProvider, broadcastUseCasesProvider, locationUseCasesProvider, broadcastNavigatorProvider, locationNavigatorProvider);
  }

  public static BroadcastSettingsPresenter provideInstance(Provider<Bundle> bundleProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider,
      Provider<ILocationNavigator> locationNavigatorProvider) {
    // Arguments are evaluated left to right, so the Bundle is obtained first and the location
    // navigator last. An exception from any provider stops construction before the later providers
    // are called. Each call returns a new presenter, since the constructor runs every time.
    return new BroadcastSettingsPresenter(bundleProvider.get(), broadcastUseCasesProvider.get(), locationUseCasesProvider.get(), broadcastNavigatorProvider.get(), locationNavigatorProvider.get());
  }

  public static BroadcastSettingsPresenter_Factory create(Provider<Bundle> bundleProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider,
      Provider<ILocationNavigator> locationNavigatorProvider) {
    return new BroadcastSettingsPresenter_Factory(bundleProvider, broadcastUseCasesProvider, locationUseCasesProvider, broadcastNavigatorProvider, locationNavigatorProvider);
  }

  /**
   * Makes the same constructor call without providers. The caller must pass the values in this
   * exact order, and nulls are forwarded unchecked.
   */
  public static BroadcastSettingsPresenter newBroadcastSettingsPresenter(Bundle bundle,
      IBroadcastUseCases broadcastUseCases, ILocationUseCases locationUseCases,
      IBroadcastNavigator broadcastNavigator, ILocationNavigator locationNavigator) {
    return new BroadcastSettingsPresenter(bundle, broadcastUseCases, locationUseCases, broadcastNavigator, locationNavigator);
  }
}
