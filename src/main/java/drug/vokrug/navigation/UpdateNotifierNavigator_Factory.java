/*
 * Builds UpdateNotifierNavigator instances around the common navigator. get() resolves the stored
 * provider at call time and passes the object to the constructor; the static helpers wrap a
 * provider or take a ready navigator.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;

import javax.inject.Provider;

public final class UpdateNotifierNavigator_Factory implements Factory<UpdateNotifierNavigator> {
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public UpdateNotifierNavigator_Factory(Provider<ICommonNavigator> commonNavigatorProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public UpdateNotifierNavigator get() {
    return provideInstance(commonNavigatorProvider);
  }

  /**
   * Resolves the provider once per call; whether the common navigator is shared depends on that
   * provider, but the UpdateNotifierNavigator is always new.
   */
  public static UpdateNotifierNavigator provideInstance(
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new UpdateNotifierNavigator(commonNavigatorProvider.get());
  }

  public static UpdateNotifierNavigator_Factory create(
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new UpdateNotifierNavigator_Factory(commonNavigatorProvider);
  }

  public static UpdateNotifierNavigator newUpdateNotifierNavigator(
      ICommonNavigator commonNavigator) {
    return new UpdateNotifierNavigator(commonNavigator);
  }
}
