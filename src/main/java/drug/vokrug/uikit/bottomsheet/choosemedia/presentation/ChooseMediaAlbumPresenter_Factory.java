/*
 * Builds ChooseMediaAlbumPresenter objects for Dagger, drawing the argument Bundle and the
 * permissions navigator from providers on each get. No instance is cached, so every call yields a
 * new presenter.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.permissions.IPermissionsNavigator;

import javax.inject.Provider;

public final class ChooseMediaAlbumPresenter_Factory implements Factory<ChooseMediaAlbumPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaAlbumPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaAlbumPresenter get() {
    return provideInstance(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaAlbumPresenter provideInstance(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    // Both providers are queried here, Bundle first and then navigator, once per presenter built.
    return new ChooseMediaAlbumPresenter(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  public static ChooseMediaAlbumPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    // Only stores the providers; none is called until get runs.
    return new ChooseMediaAlbumPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  /**
   * Builds a presenter from values already in hand, bypassing the providers.
   */
  public static ChooseMediaAlbumPresenter newChooseMediaAlbumPresenter(Bundle arguments,
      IPermissionsNavigator permissionsNavigator) {
    return new ChooseMediaAlbumPresenter(arguments, permissionsNavigator);
  }
}
