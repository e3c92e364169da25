/*
 * Fills the three navigator fields of ChooseImagesBottomSheetDialogFragment from Dagger providers.
 * injectMembers pulls one object from each provider and passes it to a static inject method, which
 * assigns the fragment's field directly. Those fields must therefore be visible from this package.
 * The static setters can also be called on their own to fill a single field.
 */
package drug.vokrug.widget.chooseimages.ui;

import dagger.MembersInjector;

import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator;

import javax.inject.Provider;

public final class ChooseImagesBottomSheetDialogFragment_MembersInjector implements MembersInjector<ChooseImagesBottomSheetDialogFragment> {
  /**
   * Providers are stored but not resolved here, so each injectMembers call asks them again.
   * Whether that yields a new or a shared navigator depends on how the provider is bound.
   */
  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  private final Provider<ISystemSettingsNavigator> settingsNavigatorProvider;

  private final Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider;

  public ChooseImagesBottomSheetDialogFragment_MembersInjector(
      Provider<IPermissionsNavigator> permissionsNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.allowAccessNavigatorProvider = allowAccessNavigatorProvider;
  }

  /**
   * Static equivalent of the constructor. It only wraps the providers, so no navigator is created
   * until injectMembers runs.
   */
  public static MembersInjector<ChooseImagesBottomSheetDialogFragment> create(
      Provider<IPermissionsNavigator> permissionsNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider,
      Provider<AllowPermissionAccessNavigator> allowAccessNavigatorProvider) {
    return new ChooseImagesBottomSheetDialogFragment_MembersInjector(permissionsNavigatorProvider, settingsNavigatorProvider, allowAccessNavigatorProvider);
  }

  @Override
  public void injectMembers(ChooseImagesBottomSheetDialogFragment instance) {
    // Fields are filled in a fixed order: permissions, then settings, then allow-access. If one
    // provider throws, the fields after it stay unset.
    injectPermissionsNavigator(instance, permissionsNavigatorProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectAllowAccessNavigator(instance, allowAccessNavigatorProvider.get());
  }

  public static void injectPermissionsNavigator(ChooseImagesBottomSheetDialogFragment instance,
      IPermissionsNavigator permissionsNavigator) {
    // Plain assignment with no null check, so whatever the caller passes, including null, is
    // stored.
    instance.permissionsNavigator = permissionsNavigator;
  }

  public static void injectSettingsNavigator(ChooseImagesBottomSheetDialogFragment instance,
      ISystemSettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  public static void injectAllowAccessNavigator(
      ChooseImagesBottomSheetDialogFragment instance, AllowPermissionAccessNavigator allowAccessNavigator) {
    instance.allowAccessNavigator = allowAccessNavigator;
  }
}
