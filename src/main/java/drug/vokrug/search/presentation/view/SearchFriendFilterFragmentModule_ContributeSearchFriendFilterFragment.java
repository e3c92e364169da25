/*
 * Contributes SearchFriendFilterFragment to dagger.android by binding its subcomponent builder as
 * the injector factory for that class in the class-keyed map.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent.class)
public abstract class SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment {
	private SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment() {}

	@Binds
	@IntoMap
	@ClassKey(SearchFriendFilterFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFriendFilterFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface SearchFriendFilterFragmentSubcomponent extends AndroidInjector<SearchFriendFilterFragment> {
		/**
		 * The builder inherits from AndroidInjector.Builder, which takes the fragment instance as
		 * its seed before building the subcomponent that injects it.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchFriendFilterFragment> {}
	}
}
