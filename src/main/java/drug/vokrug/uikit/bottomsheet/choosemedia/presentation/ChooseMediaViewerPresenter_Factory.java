/*
 * Creates ChooseMediaViewerPresenter objects from a Bundle of arguments and an
 * IPermissionsNavigator. The Factory path, from get to provideInstance, and the static
 * newChooseMediaViewerPresenter both end in the same two-argument constructor; the first resolves
 * the values from providers, the second takes them directly. Every get constructs a fresh
 * presenter, since this class holds no cached instance.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.permissions.IPermissionsNavigator;

import javax.inject.Provider;

public final class ChooseMediaViewerPresenter_Factory implements Factory<ChooseMediaViewerPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaViewerPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaViewerPresenter get() {
    return provideInstance(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaViewerPresenter provideInstance(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    // The arguments resolve first and then the navigator, the order in which the constructor
    // expects them.
    return new ChooseMediaViewerPresenter(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so no dependency is read until get is called.
   */
  public static ChooseMediaViewerPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new ChooseMediaViewerPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaViewerPresenter newChooseMediaViewerPresenter(Bundle arguments,
      IPermissionsNavigator permissionsNavigator) {
    return new ChooseMediaViewerPresenter(arguments, permissionsNavigator);
  }
}
