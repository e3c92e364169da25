/*
 * Constructs SearchUsersParamsFragmentViewModel for Dagger from a provider of
 * SearchUsersParamsInteractor, its only dependency. get routes through the static provideInstance,
 * which reads the provider once per call, so each call creates a separate view model. create
 * builds the factory, and newSearchUsersParamsFragmentViewModel builds a view model from an
 * interactor already in hand.
 */
package drug.vokrug.search.presentation.searchusersparams;

import dagger.internal.Factory;

import drug.vokrug.search.domain.SearchUsersParamsInteractor;

import javax.inject.Provider;

public final class SearchUsersParamsFragmentViewModel_Factory implements Factory<SearchUsersParamsFragmentViewModel> {
  private final Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider;

  public SearchUsersParamsFragmentViewModel_Factory(
      Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {  
    this.searchUsersParamsInteractorProvider = searchUsersParamsInteractorProvider;
  }

  @Override
  public SearchUsersParamsFragmentViewModel get() {  
    return provideInstance(searchUsersParamsInteractorProvider);
  }

  public static SearchUsersParamsFragmentViewModel provideInstance(Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {  
    // Whether view models share an interactor depends only on how its provider is scoped, not on
    // this factory.
    return new SearchUsersParamsFragmentViewModel(searchUsersParamsInteractorProvider.get());
  }

  public static SearchUsersParamsFragmentViewModel_Factory create(Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {  
    return new SearchUsersParamsFragmentViewModel_Factory(searchUsersParamsInteractorProvider);
  }

  public static SearchUsersParamsFragmentViewModel newSearchUsersParamsFragmentViewModel(SearchUsersParamsInteractor searchUsersParamsInteractor) {  
    return new SearchUsersParamsFragmentViewModel(searchUsersParamsInteractor);
  }
}
