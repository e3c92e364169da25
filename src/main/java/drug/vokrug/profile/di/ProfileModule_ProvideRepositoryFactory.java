/*
 * Dagger factory for the profile repository. It takes no dependencies and forwards each get call
 * to the module's provideRepository, throwing if the module returns null.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.profile.data.IProfileRepository;

public final class ProfileModule_ProvideRepositoryFactory implements Factory<IProfileRepository> {
  private final ProfileModule module;

  public ProfileModule_ProvideRepositoryFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public IProfileRepository get() {
    return provideInstance(module);
  }

  public static IProfileRepository provideInstance(ProfileModule module) {
    return proxyProvideRepository(module);
  }

  public static ProfileModule_ProvideRepositoryFactory create(ProfileModule module) {
    return new ProfileModule_ProvideRepositoryFactory(module);
  }

  public static IProfileRepository proxyProvideRepository(ProfileModule instance) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
