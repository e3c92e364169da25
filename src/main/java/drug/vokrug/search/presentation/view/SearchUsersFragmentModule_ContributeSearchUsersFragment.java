/*
 * Registers SearchUsersFragment with dagger.android. The module names a subcomponent for the
 * fragment and maps that subcomponent's builder, keyed by the fragment's class, into the injector
 * factories.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.class)
public abstract class SearchUsersFragmentModule_ContributeSearchUsersFragment {
	private SearchUsersFragmentModule_ContributeSearchUsersFragment() {}

	@Binds
	@IntoMap
	@ClassKey(SearchUsersFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchUsersFragmentSubcomponent.Builder builder);

	/**
	 * The subcomponent lists no modules, so it resolves the fragment's dependencies from its
	 * parent component.
	 */
	@Subcomponent
	public interface SearchUsersFragmentSubcomponent extends AndroidInjector<SearchUsersFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchUsersFragment> {}
	}
}
