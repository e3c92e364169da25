/*
 * Fills two dependency fields on a StorageAccessBottomSheet that already exists, instead of
 * constructing it. injectMembers reads the settings navigator provider first, then the
 * allow-access navigator provider, and assigns each through a static setter. The setters write the
 * fields directly, so those fields must be visible from this package. The static injectors can
 * also be called alone to set a given value without any provider.
 */
package drug.vokrug.widget.chooseimages;

import dagger.MembersInjector;

import drug.vokrug.settings.ISystemSettingsNavigator;

import javax.inject.Provider;

public final class StorageAccessBottomSheet_MembersInjector implements MembersInjector<StorageAccessBottomSheet> {
  private final Provider<ISystemSettingsNavigator> settingsNavigatorProvider;

  private final Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider;

  public StorageAccessBottomSheet_MembersInjector(
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.allowAccessNavigatorProvider = allowAccessNavigatorProvider;
  }

  public static MembersInjector<StorageAccessBottomSheet> create(
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    return new StorageAccessBottomSheet_MembersInjector(settingsNavigatorProvider, allowAccessNavigatorProvider);
  }

  @Override
  public void injectMembers(StorageAccessBottomSheet instance) {
    // Both providers are queried on every injection, so injecting twice may replace both fields
    // with new instances.
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectAllowAccessNavigator(instance, allowAccessNavigatorProvider.get());
  }

  public static void injectSettingsNavigator(StorageAccessBottomSheet instance,
      ISystemSettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  public static void injectAllowAccessNavigator(StorageAccessBottomSheet instance,
      AllowPermissionAccessNavigator allowAccessNavigator) {
    instance.allowAccessNavigator = allowAccessNavigator;
  }
}
