/*
 * Gives SearchUsersFilterFragment its view-model factory for the CleanPresenterStorage that pairs
 * ISearchUsersFilterView with SearchUsersFilterPresenter. injectMembers takes one value from the
 * stored provider and passes it to the static injector of DaggerBaseCleanFragment, so the
 * assignment itself happens there.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.search.presentation.presenter.SearchUsersFilterPresenter;

import javax.inject.Provider;

public final class SearchUsersFilterFragment_MembersInjector implements MembersInjector<SearchUsersFilterFragment> {
  /**
   * The generic type must match what the base fragment's injector accepts for this view and
   * presenter pair, or the call in injectMembers does not compile.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchUsersFilterView, SearchUsersFilterPresenter>>> daggerViewModelFactoryProvider;

  public SearchUsersFilterFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchUsersFilterView, SearchUsersFilterPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<SearchUsersFilterFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchUsersFilterView, SearchUsersFilterPresenter>>> daggerViewModelFactoryProvider) {
    return new SearchUsersFilterFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  /**
   * A fresh value is taken from the provider on every call, so a repeated injection may replace
   * the factory the fragment already holds.
   */
  @Override
  public void injectMembers(SearchUsersFilterFragment instance) {
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
