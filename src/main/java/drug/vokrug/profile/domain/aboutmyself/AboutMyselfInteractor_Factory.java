/*
 * Supplies AboutMyselfInteractor to Dagger by resolving the user use cases provider and passing it
 * to the constructor. get() defers to the static provideInstance, and newAboutMyselfInteractor
 * builds from a dependency already resolved.
 */
package drug.vokrug.profile.domain.aboutmyself;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class AboutMyselfInteractor_Factory implements Factory<AboutMyselfInteractor> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public AboutMyselfInteractor_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public AboutMyselfInteractor get() {
    return provideInstance(userUseCasesProvider);
  }

  public static AboutMyselfInteractor provideInstance(
      Provider<IUserUseCases> userUseCasesProvider) {
    // Each call resolves the provider again and constructs a new interactor, since no instance is
    // cached here.
    return new AboutMyselfInteractor(userUseCasesProvider.get());
  }

  public static AboutMyselfInteractor_Factory create(
      Provider<IUserUseCases> userUseCasesProvider) {
    return new AboutMyselfInteractor_Factory(userUseCasesProvider);
  }

  public static AboutMyselfInteractor newAboutMyselfInteractor(IUserUseCases userUseCases) {
    return new AboutMyselfInteractor(userUseCases);
  }
}
