/*
 * Creates SearchUsersParamsInteractor from user use cases and config use cases, each held as a
 * provider. get() passes both providers to provideInstance, which resolves user use cases first,
 * then config use cases, and returns a new interactor. Repeated get() calls therefore build
 * separate interactors. create() wraps the providers without resolving them, and
 * newSearchUsersParamsInteractor builds from ready instances.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class SearchUsersParamsInteractor_Factory implements Factory<SearchUsersParamsInteractor> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public SearchUsersParamsInteractor_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public SearchUsersParamsInteractor get() {
    return provideInstance(userUseCasesProvider, configUseCasesProvider);
  }

  public static SearchUsersParamsInteractor provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Nothing is resolved before this line, so the factory can be created before its dependencies
    // are usable, as long as they are usable by the first get().
    return new SearchUsersParamsInteractor(userUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static SearchUsersParamsInteractor_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new SearchUsersParamsInteractor_Factory(userUseCasesProvider, configUseCasesProvider);
  }

  public static SearchUsersParamsInteractor newSearchUsersParamsInteractor(
      IUserUseCases userUseCases, IConfigUseCases configUseCases) {
    return new SearchUsersParamsInteractor(userUseCases, configUseCases);
  }
}
