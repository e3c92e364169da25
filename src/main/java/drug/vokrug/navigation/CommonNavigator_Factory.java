/*
 * Builds CommonNavigator objects from a system-settings navigator and config use cases. get()
 * forwards the stored providers to provideInstance, which pulls one value from each and calls the
 * constructor, so each get() returns a new navigator. create wraps providers in a factory, and
 * newCommonNavigator is the direct route for callers already holding both objects.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;

import javax.inject.Provider;

public final class CommonNavigator_Factory implements Factory<CommonNavigator> {
  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public CommonNavigator_Factory(Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public CommonNavigator get() {
    return provideInstance(systemSettingsNavigatorProvider, configUseCasesProvider);
  }

  public static CommonNavigator provideInstance(
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Arguments follow constructor order, settings navigator first. Adding a dependency means
    // changing the fields, constructor, provideInstance, create and newCommonNavigator together.
    return new CommonNavigator(
        systemSettingsNavigatorProvider.get(),
        configUseCasesProvider.get());
  }

  public static CommonNavigator_Factory create(
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new CommonNavigator_Factory(systemSettingsNavigatorProvider, configUseCasesProvider);
  }

  public static CommonNavigator newCommonNavigator(ISystemSettingsNavigator systemSettingsNavigator, IConfigUseCases configUseCases) {
    return new CommonNavigator(systemSettingsNavigator, configUseCases);
  }
}
