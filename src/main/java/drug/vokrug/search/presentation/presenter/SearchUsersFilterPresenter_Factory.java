/*
 * Produces SearchUsersFilterPresenter instances for Dagger, wiring in the user-search filter use
 * cases together with the geo-filter navigator, the location navigator and the geo-filter use
 * cases. The constructor stores four providers; get forwards them to provideInstance, which reads
 * one value from each and builds the presenter. The static create and
 * newSearchUsersFilterPresenter let callers obtain the factory, or a presenter built from
 * already-resolved dependencies, without calling a constructor directly.
 */
package drug.vokrug.search.presentation.presenter;

import dagger.internal.Factory;

import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;

import javax.inject.Provider;

public final class SearchUsersFilterPresenter_Factory implements Factory<SearchUsersFilterPresenter> {
  /**
   * Holds the source of the user-search filter use cases; all four provider fields are final and
   * fixed at construction.
   */
  private final Provider<ISearchUsersFilterUseCases> searchUserFilterUseCasesProvider;

  private final Provider<IGeoFilterNavigator> geoFilterNavigatorProvider;

  private final Provider<ILocationNavigator> locationNavigatorProvider;

  private final Provider<IGeoFilterUseCases> geoFilterUseCasesProvider;

  public SearchUsersFilterPresenter_Factory(
      Provider<ISearchUsersFilterUseCases> searchUserFilterUseCasesProvider,
      Provider<IGeoFilterNavigator> geoFilterNavigatorProvider,
      Provider<ILocationNavigator> locationNavigatorProvider,
      Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
    this.searchUserFilterUseCasesProvider = searchUserFilterUseCasesProvider;
    this.geoFilterNavigatorProvider = geoFilterNavigatorProvider;
    this.locationNavigatorProvider = locationNavigatorProvider;
    this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
  }

  @Override
  public SearchUsersFilterPresenter get() {  
    // Delegates to the static path so that the instance route and the static route build the
    // presenter the same way; a new presenter is made on every call.
    return provideInstance(searchUserFilterUseCasesProvider, geoFilterNavigatorProvider, locationNavigatorProvider, geoFilterUseCasesProvider);
  }

  public static SearchUsersFilterPresenter provideInstance(Provider<ISearchUsersFilterUseCases> searchUserFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
    return new SearchUsersFilterPresenter(searchUserFilterUseCasesProvider.get(), geoFilterNavigatorProvider.get(), locationNavigatorProvider.get(), geoFilterUseCasesProvider.get());
  }

  public static SearchUsersFilterPresenter_Factory create(Provider<ISearchUsersFilterUseCases> searchUserFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
    return new SearchUsersFilterPresenter_Factory(searchUserFilterUseCasesProvider, geoFilterNavigatorProvider, locationNavigatorProvider, geoFilterUseCasesProvider);
  }

  public static SearchUsersFilterPresenter newSearchUsersFilterPresenter(ISearchUsersFilterUseCases searchUsersFilterUseCases, IGeoFilterNavigator geoFilterNavigator, ILocationNavigator locationNavigator, IGeoFilterUseCases geoFilterUseCases) {
    // Skips providers entirely, so whatever objects the caller passes, including null, go straight
    // to the constructor unchanged.
    return new SearchUsersFilterPresenter(searchUsersFilterUseCases, geoFilterNavigator, locationNavigator, geoFilterUseCases);
  }
}
