/*
 * Builds CameraNavigator objects for Dagger from two providers, one for user use cases and one for
 * config use cases. get resolves both providers on each call and passes the results to the
 * constructor, so a new navigator is made every time. newCameraNavigator does the same from values
 * the caller already holds.
 */
package drug.vokrug.camera.navigation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class CameraNavigator_Factory implements Factory<CameraNavigator> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public CameraNavigator_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public CameraNavigator get() {
    return provideInstance(userUseCasesProvider, configUseCasesProvider);
  }

  public static CameraNavigator provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Argument order matters: user use cases come first and config second, matching the
    // constructor's parameters.
    return new CameraNavigator(userUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static CameraNavigator_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new CameraNavigator_Factory(userUseCasesProvider, configUseCasesProvider);
  }

  public static CameraNavigator newCameraNavigator(IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new CameraNavigator(userUseCases, configUseCases);
  }
}
