/*
 * Supplies SearchFriendFilterPresenter instances for Dagger from four providers: the friend-search
 * filter use cases, the geo-filter navigator, the location navigator and the geo-filter use cases.
 * get hands the stored providers to the static provideInstance, which reads each one once and
 * calls the presenter constructor. create is the static way to build the factory, and
 * newSearchFriendFilterPresenter builds a presenter from values already in hand without going
 * through the providers.
 */
package drug.vokrug.search.presentation.presenter;

import dagger.internal.Factory;

import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;

import javax.inject.Provider;

public final class SearchFriendFilterPresenter_Factory implements Factory<SearchFriendFilterPresenter> {
  /**
   * Set once in the constructor and never reassigned; the factory keeps providers rather than
   * values so that each get call can read them anew.
   */
  private final Provider<ISearchFriendFilterUseCases> searchFriendFilterUseCasesProvider;

  private final Provider<IGeoFilterNavigator> geoFilterNavigatorProvider;

  private final Provider<ILocationNavigator> locationNavigatorProvider;

  private final Provider<IGeoFilterUseCases> geoFilterUseCasesProvider;

  public SearchFriendFilterPresenter_Factory(
      Provider<ISearchFriendFilterUseCases> searchFriendFilterUseCasesProvider,
      Provider<IGeoFilterNavigator> geoFilterNavigatorProvider,
      Provider<ILocationNavigator> locationNavigatorProvider,
      Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
    this.searchFriendFilterUseCasesProvider = searchFriendFilterUseCasesProvider;
    this.geoFilterNavigatorProvider = geoFilterNavigatorProvider;
    this.locationNavigatorProvider = locationNavigatorProvider;
    this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
  }

  @Override
  public SearchFriendFilterPresenter get() {  
    // Each call yields a new presenter; the factory itself keeps no presenter instance.
    return provideInstance(searchFriendFilterUseCasesProvider, geoFilterNavigatorProvider, locationNavigatorProvider, geoFilterUseCasesProvider);
  }

  public static SearchFriendFilterPresenter provideInstance(Provider<ISearchFriendFilterUseCases> searchFriendFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
    // Providers are read left to right, so if a later provider fails, the earlier ones have
    // already been asked for their values.
    return new SearchFriendFilterPresenter(searchFriendFilterUseCasesProvider.get(), geoFilterNavigatorProvider.get(), locationNavigatorProvider.get(), geoFilterUseCasesProvider.get());
  }

  public static SearchFriendFilterPresenter_Factory create(Provider<ISearchFriendFilterUseCases> searchFriendFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
    return new SearchFriendFilterPresenter_Factory(searchFriendFilterUseCasesProvider, geoFilterNavigatorProvider, locationNavigatorProvider, geoFilterUseCasesProvider);
  }

  public static SearchFriendFilterPresenter newSearchFriendFilterPresenter(ISearchFriendFilterUseCases searchFriendFilterUseCases, IGeoFilterNavigator geoFilterNavigator, ILocationNavigator locationNavigator, IGeoFilterUseCases geoFilterUseCases) {
    return new SearchFriendFilterPresenter(searchFriendFilterUseCases, geoFilterNavigator, locationNavigator, geoFilterUseCases);
  }
}
