/*
 * Builds InterestsTagsUseCases for Dagger from three providers: user use cases, config use cases
 * and the interests tags repository. The instance method get() passes its stored providers to the
 * static provideInstance, which resolves each one and hands the results to the constructor. create
 * wraps a set of providers in a new factory, and newInterestsTagsUseCases builds from dependencies
 * already resolved. get() holds no cache and calls new every time.
 */
package drug.vokrug.profile.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class InterestsTagsUseCases_Factory implements Factory<InterestsTagsUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IInterestsTagsRepository> repositoryProvider;

  public InterestsTagsUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInterestsTagsRepository> repositoryProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InterestsTagsUseCases get() {
    return provideInstance(userUseCasesProvider, configUseCasesProvider, repositoryProvider);
  }

  public static InterestsTagsUseCases provideInstance(
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInterestsTagsRepository> repositoryProvider) {
    // Arguments go in by position, so their order must match the constructor's parameter order:
    // user, then config, then repository.
    return new InterestsTagsUseCases(userUseCasesProvider.get(), configUseCasesProvider.get(), repositoryProvider.get());
  }

  public static InterestsTagsUseCases_Factory create(
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInterestsTagsRepository> repositoryProvider) {
    return new InterestsTagsUseCases_Factory(userUseCasesProvider, configUseCasesProvider, repositoryProvider);
  }

  public static InterestsTagsUseCases newInterestsTagsUseCases(IUserUseCases userUseCases,
      IConfigUseCases configUseCases, IInterestsTagsRepository repository) {
    return new InterestsTagsUseCases(userUseCases, configUseCases, repository);
  }
}
