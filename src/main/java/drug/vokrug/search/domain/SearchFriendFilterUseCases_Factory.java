/*
 * Supplies SearchFriendFilterUseCases instances built from a single search repository provider.
 * get() delegates to the static provideInstance, which resolves the provider and constructs a new
 * object on each call. The constructor and create() only store the provider, and
 * newSearchFriendFilterUseCases builds from a repository that is already resolved.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;

import drug.vokrug.search.data.ISearchRepository;

import javax.inject.Provider;

public final class SearchFriendFilterUseCases_Factory implements Factory<SearchFriendFilterUseCases> {
  private final Provider<ISearchRepository> searchRepositoryProvider;

  public SearchFriendFilterUseCases_Factory(Provider<ISearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchFriendFilterUseCases get() {
    return provideInstance(searchRepositoryProvider);
  }

  public static SearchFriendFilterUseCases provideInstance(
      Provider<ISearchRepository> searchRepositoryProvider) {
    // The provider is asked once per get(), so three get() calls ask it three times.
    return new SearchFriendFilterUseCases(searchRepositoryProvider.get());
  }

  public static SearchFriendFilterUseCases_Factory create(
      Provider<ISearchRepository> searchRepositoryProvider) {
    return new SearchFriendFilterUseCases_Factory(searchRepositoryProvider);
  }

  public static SearchFriendFilterUseCases newSearchFriendFilterUseCases(
      ISearchRepository searchRepository) {
    return new SearchFriendFilterUseCases(searchRepository);
  }
}
