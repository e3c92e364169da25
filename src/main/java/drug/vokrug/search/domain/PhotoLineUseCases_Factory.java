/*
 * Assembles PhotoLineUseCases from five dependencies: photo line and search repositories, a user
 * navigator, user use cases and a balance repository. The constructor and create() keep the five
 * providers without resolving any of them. get() forwards them to provideInstance, which resolves
 * each once and passes the results to the constructor in that fixed order. No instance is cached
 * here, so two get() calls build two objects and call each provider twice. newPhotoLineUseCases
 * builds the same object from dependencies the caller already holds.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.search.data.IPhotoLineRepository;
import drug.vokrug.search.data.ISearchRepository;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class PhotoLineUseCases_Factory implements Factory<PhotoLineUseCases> {
  private final Provider<IPhotoLineRepository> photolineRepositoryProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  /**
   * No null checks are made: a null provider is stored as is and only fails with
   * NullPointerException when provideInstance calls get() on it.
   */
  public PhotoLineUseCases_Factory(Provider<IPhotoLineRepository> photolineRepositoryProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IUserNavigator> userNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.photolineRepositoryProvider = photolineRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public PhotoLineUseCases get() {
    // get() only delegates. provideInstance is static, so other code can build an instance from
    // providers without creating a factory object.
    return provideInstance(photolineRepositoryProvider, searchRepositoryProvider, userNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  public static PhotoLineUseCases provideInstance(
      Provider<IPhotoLineRepository> photolineRepositoryProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IUserNavigator> userNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one throws, the later ones are not called and nothing is constructed.
    return new PhotoLineUseCases(photolineRepositoryProvider.get(), searchRepositoryProvider.get(), userNavigatorProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get());
  }

  public static PhotoLineUseCases_Factory create(
      Provider<IPhotoLineRepository> photolineRepositoryProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IUserNavigator> userNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new PhotoLineUseCases_Factory(photolineRepositoryProvider, searchRepositoryProvider, userNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  public static PhotoLineUseCases newPhotoLineUseCases(IPhotoLineRepository photolineRepository,
      ISearchRepository searchRepository, IUserNavigator userNavigator,
      IUserUseCases userUseCases, IBalanceRepository balanceRepository) {
    return new PhotoLineUseCases(photolineRepository, searchRepository, userNavigator, userUseCases, balanceRepository);
  }
}
