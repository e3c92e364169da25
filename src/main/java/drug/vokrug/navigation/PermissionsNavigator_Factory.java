/*
 * Builds PermissionsNavigator instances around a system settings navigator; the factory holds a
 * provider, resolves it on each get() and passes the result to the constructor.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.settings.ISystemSettingsNavigator;

import javax.inject.Provider;

public final class PermissionsNavigator_Factory implements Factory<PermissionsNavigator> {
  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  /**
   * Keeps the provider unresolved, so the settings navigator is fetched only at the moment a
   * PermissionsNavigator is requested.
   */
  public PermissionsNavigator_Factory(
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider) {
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
  }

  @Override
  public PermissionsNavigator get() {
    return provideInstance(systemSettingsNavigatorProvider);
  }

  public static PermissionsNavigator provideInstance(
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider) {
    return new PermissionsNavigator(systemSettingsNavigatorProvider.get());
  }

  public static PermissionsNavigator_Factory create(
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider) {
    return new PermissionsNavigator_Factory(systemSettingsNavigatorProvider);
  }

  /**
   * Direct path for code that already holds a settings navigator; it bypasses the provider
   * entirely.
   */
  public static PermissionsNavigator newPermissionsNavigator(
      ISystemSettingsNavigator systemSettingsNavigator) {
    return new PermissionsNavigator(systemSettingsNavigator);
  }
}
