/*
 * Injects SearchFriendFilterFragment with a view-model factory for the CleanPresenterStorage that
 * pairs ISearchFriendFilterView with SearchFriendFilterPresenter. Only this one dependency is
 * injected. injectMembers passes it to the static injector of DaggerBaseCleanFragment, so the
 * value lands through the base fragment's setter.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.search.presentation.presenter.SearchFriendFilterPresenter;

import javax.inject.Provider;

public final class SearchFriendFilterFragment_MembersInjector implements MembersInjector<SearchFriendFilterFragment> {
  /**
   * The generic type must match what the base fragment's injector accepts for this view and
   * presenter pair, or the call in injectMembers does not compile.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchFriendFilterView, SearchFriendFilterPresenter>>> daggerViewModelFactoryProvider;

  public SearchFriendFilterFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchFriendFilterView, SearchFriendFilterPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<SearchFriendFilterFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchFriendFilterView, SearchFriendFilterPresenter>>> daggerViewModelFactoryProvider) {
    return new SearchFriendFilterFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  /**
   * The provider is read once per call. Because the value goes through the base class's static
   * injector, any change to how the base fragment is injected applies here too.
   */
  @Override
  public void injectMembers(SearchFriendFilterFragment instance) {
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}
