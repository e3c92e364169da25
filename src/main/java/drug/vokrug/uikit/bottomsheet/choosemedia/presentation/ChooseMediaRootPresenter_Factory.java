/*
 * Builds ChooseMediaRootPresenter instances from an arguments Bundle and an IPermissionsNavigator.
 * get delegates to provideInstance, which pulls one value from each provider and passes them to
 * the constructor; newChooseMediaRootPresenter does the same with values already in hand. No
 * instance is cached, so each get yields a new presenter unless scoping is applied outside this
 * class.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.permissions.IPermissionsNavigator;

import javax.inject.Provider;

public final class ChooseMediaRootPresenter_Factory implements Factory<ChooseMediaRootPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaRootPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaRootPresenter get() {
    return provideInstance(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaRootPresenter provideInstance(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    // The Bundle comes first and the navigator second, matching the constructor's parameter order;
    // both providers are queried on every call.
    return new ChooseMediaRootPresenter(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  public static ChooseMediaRootPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new ChooseMediaRootPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static ChooseMediaRootPresenter newChooseMediaRootPresenter(Bundle arguments,
      IPermissionsNavigator permissionsNavigator) {
    return new ChooseMediaRootPresenter(arguments, permissionsNavigator);
  }
}
