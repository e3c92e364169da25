/*
 * Dagger factory for the profile interactor. Each get call fetches a repository from its provider
 * and passes it to the module's provideInteractor, throwing if the module returns null.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.profile.data.IProfileRepository;
import drug.vokrug.profile.domain.IProfileInteractor;

import javax.inject.Provider;

public final class ProfileModule_ProvideInteractorFactory implements Factory<IProfileInteractor> {
  private final ProfileModule module;

  private final Provider<IProfileRepository> repositoryProvider;

  public ProfileModule_ProvideInteractorFactory(ProfileModule module,
      Provider<IProfileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IProfileInteractor get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IProfileInteractor provideInstance(ProfileModule module,
      Provider<IProfileRepository> repositoryProvider) {
    // The repository is resolved on every call, so whether it is shared depends on how its
    // provider is scoped.
    return proxyProvideInteractor(module, repositoryProvider.get());
  }

  public static ProfileModule_ProvideInteractorFactory create(ProfileModule module,
      Provider<IProfileRepository> repositoryProvider) {
    return new ProfileModule_ProvideInteractorFactory(module, repositoryProvider);
  }

  public static IProfileInteractor proxyProvideInteractor(ProfileModule instance,
      IProfileRepository repository) {
    // A null interactor from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideInteractor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
