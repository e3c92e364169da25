/*
 * Contributes an injector for SearchUsersListFragment to dagger.android's class-keyed factory map.
 * Unlike the bare subcomponents beside it, this one also installs SearchUsersListModule.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.class)
public abstract class SearchUsersListFragmentModule_ContributeSearchUsersList {
	private SearchUsersListFragmentModule_ContributeSearchUsersList() {}

	@Binds
	@IntoMap
	@ClassKey(SearchUsersListFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchUsersListFragmentSubcomponent.Builder builder);

	/**
	 * Bindings from SearchUsersListModule exist only inside this subcomponent, so they reach
	 * SearchUsersListFragment but are not visible to the parent component.
	 */
	@Subcomponent(modules = SearchUsersListModule.class)
	public interface SearchUsersListFragmentSubcomponent extends AndroidInjector<SearchUsersListFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchUsersListFragment> {}
	}
}
