/*
 * Builds SearchUsersListUseCases from four dependencies: a search repository, system info use
 * cases, a deep link navigator and a user navigator. The constructor or create() stores the four
 * providers unresolved. Each get() hands them to provideInstance, which resolves them in that
 * order and constructs a new instance, so this class caches nothing. newSearchUsersListUseCases
 * takes the four resolved objects and constructs without providers.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;

import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.search.data.ISearchRepository;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.user.IUserNavigator;

import javax.inject.Provider;

public final class SearchUsersListUseCases_Factory implements Factory<SearchUsersListUseCases> {
  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<ISystemInfoUseCases> systemInfoUseCasesProvider;

  private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  /**
   * The parameter order here, in create() and in both static builders is the same, and it is the
   * order passed to the constructor.
   */
  public SearchUsersListUseCases_Factory(Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISystemInfoUseCases> systemInfoUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.systemInfoUseCasesProvider = systemInfoUseCasesProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  @Override
  public SearchUsersListUseCases get() {
    return provideInstance(searchRepositoryProvider, systemInfoUseCasesProvider, deepLinkNavigatorProvider, userNavigatorProvider);
  }

  public static SearchUsersListUseCases provideInstance(
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISystemInfoUseCases> systemInfoUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    // Each call resolves all four providers whether or not the built object uses them. A provider
    // that throws stops construction before the later ones are asked.
    return new SearchUsersListUseCases(searchRepositoryProvider.get(), systemInfoUseCasesProvider.get(), deepLinkNavigatorProvider.get(), userNavigatorProvider.get());
  }

  public static SearchUsersListUseCases_Factory create(
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISystemInfoUseCases> systemInfoUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    return new SearchUsersListUseCases_Factory(searchRepositoryProvider, systemInfoUseCasesProvider, deepLinkNavigatorProvider, userNavigatorProvider);
  }

  public static SearchUsersListUseCases newSearchUsersListUseCases(
      ISearchRepository searchRepository, ISystemInfoUseCases systemInfoUseCases,
      IDeepLinkNavigator deepLinkNavigator, IUserNavigator userNavigator) {
    return new SearchUsersListUseCases(searchRepository, systemInfoUseCases, deepLinkNavigator, userNavigator);
  }
}
