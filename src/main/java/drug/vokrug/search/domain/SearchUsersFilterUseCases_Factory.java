/*
 * Provides SearchUsersFilterUseCases built from a search repository and photo line use cases, both
 * taken through providers. The providers are stored by create() or the constructor and resolved
 * only inside provideInstance each time get() runs: the search repository first, then the photo
 * line use cases. No result is kept, so every get() returns a fresh object.
 * newSearchUsersFilterUseCases builds one directly from resolved dependencies.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;

import drug.vokrug.search.data.ISearchRepository;

import javax.inject.Provider;

public final class SearchUsersFilterUseCases_Factory implements Factory<SearchUsersFilterUseCases> {
  private final Provider<ISearchRepository> searchRepositoryProvider;

  /**
   * Typed on the interface IPhotoLineUseCases, so the provider may return any implementation of
   * it.
   */
  private final Provider<IPhotoLineUseCases> photolineUseCasesProvider;

  public SearchUsersFilterUseCases_Factory(Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.photolineUseCasesProvider = photolineUseCasesProvider;
  }

  @Override
  public SearchUsersFilterUseCases get() {
    return provideInstance(searchRepositoryProvider, photolineUseCasesProvider);
  }

  public static SearchUsersFilterUseCases provideInstance(
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider) {
    return new SearchUsersFilterUseCases(searchRepositoryProvider.get(), photolineUseCasesProvider.get());
  }

  public static SearchUsersFilterUseCases_Factory create(
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider) {
    return new SearchUsersFilterUseCases_Factory(searchRepositoryProvider, photolineUseCasesProvider);
  }

  public static SearchUsersFilterUseCases newSearchUsersFilterUseCases(
      ISearchRepository searchRepository, IPhotoLineUseCases photolineUseCases) {
    return new SearchUsersFilterUseCases(searchRepository, photolineUseCases);
  }
}
