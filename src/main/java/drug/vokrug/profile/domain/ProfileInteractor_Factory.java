/*
 * Supplies ProfileInteractor to Dagger by resolving the profile repository provider and passing
 * the result to the constructor. get() defers to the static provideInstance, create wraps a
 * provider in a factory, and newProfileInteractor builds from a repository already in hand.
 */
package drug.vokrug.profile.domain;

import dagger.internal.Factory;

import drug.vokrug.profile.data.IProfileRepository;

import javax.inject.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<IProfileRepository> profileRepositoryProvider;

  public ProfileInteractor_Factory(Provider<IProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    return provideInstance(profileRepositoryProvider);
  }

  public static ProfileInteractor provideInstance(
      Provider<IProfileRepository> profileRepositoryProvider) {
    // The provider is resolved on every call, so each get() builds a new interactor around
    // whatever repository the provider returns at that moment.
    return new ProfileInteractor(profileRepositoryProvider.get());
  }

  public static ProfileInteractor_Factory create(
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new ProfileInteractor_Factory(profileRepositoryProvider);
  }

  public static ProfileInteractor newProfileInteractor(IProfileRepository profileRepository) {
    return new ProfileInteractor(profileRepository);
  }
}
