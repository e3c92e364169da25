/*
 * Creates ChooseMediaAlbumsPresenter objects, each from a freshly requested argument Bundle and
 * permissions navigator. create wires the providers, get builds a presenter, and
 * newChooseMediaAlbumsPresenter builds one from explicit values.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.permissions.IPermissionsNavigator;

import javax.inject.Provider;

public final class ChooseMediaAlbumsPresenter_Factory implements Factory<ChooseMediaAlbumsPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaAlbumsPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaAlbumsPresenter get() {
    return provideInstance(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaAlbumsPresenter provideInstance(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    // The Bundle is requested before the navigator, matching the constructor's parameter order;
    // neither value is cached.
    return new ChooseMediaAlbumsPresenter(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  public static ChooseMediaAlbumsPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    // Stores the providers only; nothing is resolved until get runs.
    return new ChooseMediaAlbumsPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaAlbumsPresenter newChooseMediaAlbumsPresenter(Bundle arguments,
      IPermissionsNavigator permissionsNavigator) {
    // Direct construction path for callers that already hold the arguments and the navigator.
    return new ChooseMediaAlbumsPresenter(arguments, permissionsNavigator);
  }
}
