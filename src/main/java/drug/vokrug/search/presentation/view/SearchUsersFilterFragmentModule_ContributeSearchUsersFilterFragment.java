/*
 * Lets dagger.android inject SearchUsersFilterFragment by binding its subcomponent builder into
 * the class-keyed map of injector factories.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent.class)
public abstract class SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment {
	private SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment() {}

	/**
	 * Without this entry, the dagger.android lookup for a SearchUsersFilterFragment would find no
	 * factory and injection would fail.
	 */
	@Binds
	@IntoMap
	@ClassKey(SearchUsersFilterFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchUsersFilterFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface SearchUsersFilterFragmentSubcomponent extends AndroidInjector<SearchUsersFilterFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchUsersFilterFragment> {}
	}
}
