/*
 * Builds LocationNavigatorImpl for Dagger from LocationUseCases, a common navigator and a system
 * settings navigator. The constructor only stores the three providers. get() calls
 * provideInstance, which resolves each provider and passes the values to the LocationNavigatorImpl
 * constructor. create and newLocationNavigatorImpl give the same construction, from providers or
 * from ready objects.
 */
package drug.vokrug.location.navigator;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;

import javax.inject.Provider;

public final class LocationNavigatorImpl_Factory implements Factory<LocationNavigatorImpl> {
  private final Provider<LocationUseCases> locationUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ISystemSettingsNavigator> settingsNavigatorProvider;

  public LocationNavigatorImpl_Factory(Provider<LocationUseCases> locationUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider) {
    this.locationUseCasesProvider = locationUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public LocationNavigatorImpl get() {
    return provideInstance(locationUseCasesProvider, commonNavigatorProvider, settingsNavigatorProvider);
  }

  public static LocationNavigatorImpl provideInstance(
      Provider<LocationUseCases> locationUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider) {
    // Arguments are evaluated left to right, so the use cases are resolved first; every call
    // builds a new navigator object, even when the providers return shared dependencies.
    return new LocationNavigatorImpl(locationUseCasesProvider.get(), commonNavigatorProvider.get(), settingsNavigatorProvider.get());
  }

  public static LocationNavigatorImpl_Factory create(
      Provider<LocationUseCases> locationUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider) {
    return new LocationNavigatorImpl_Factory(locationUseCasesProvider, commonNavigatorProvider, settingsNavigatorProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies, with no provider
   * lookups.
   */
  public static LocationNavigatorImpl newLocationNavigatorImpl(LocationUseCases locationUseCases,
      ICommonNavigator commonNavigator, ISystemSettingsNavigator settingsNavigator) {
    return new LocationNavigatorImpl(locationUseCases, commonNavigator, settingsNavigator);
  }
}
