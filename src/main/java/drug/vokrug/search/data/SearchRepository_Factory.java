/*
 * Supplies SearchRepository instances to Dagger from a user-search data source provider and a user
 * use-cases provider. get delegates to provideInstance, which resolves both providers, search
 * source first, and hands the results to the constructor. create wraps providers in a new factory,
 * and newSearchRepository takes ready values. No instance is cached, so each get yields a new
 * repository.
 */
package drug.vokrug.search.data;

import dagger.internal.Factory;

import drug.vokrug.search.data.datasource.ISearchUsersDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ISearchUsersDataSource> searchUserDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public SearchRepository_Factory(
      Provider<ISearchUsersDataSource> searchUserDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.searchUserDataSourceProvider = searchUserDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(searchUserDataSourceProvider, userUseCasesProvider);
  }

  public static SearchRepository provideInstance(
      Provider<ISearchUsersDataSource> searchUserDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Both providers are resolved on every call, so their own scoping decides whether separate
    // repositories share dependencies.
    return new SearchRepository(searchUserDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<ISearchUsersDataSource> searchUserDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new SearchRepository_Factory(searchUserDataSourceProvider, userUseCasesProvider);
  }

  public static SearchRepository newSearchRepository(ISearchUsersDataSource searchUserDataSource,
      IUserUseCases userUseCases) {
    return new SearchRepository(searchUserDataSource, userUseCases);
  }
}
