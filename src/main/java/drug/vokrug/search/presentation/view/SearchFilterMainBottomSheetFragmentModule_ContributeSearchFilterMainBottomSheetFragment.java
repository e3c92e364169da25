/*
 * Registers SearchFilterMainBottomSheetFragment with dagger.android. It declares the fragment's
 * subcomponent and enters that subcomponent's builder in the injector factory map under the
 * fragment's class.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent.class)
public abstract class SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment {
	/**
	 * The private constructor keeps this abstract module from being instantiated or subclassed
	 * from outside; Dagger reads only its annotations.
	 */
	private SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment() {}

	@Binds
	@IntoMap
	@ClassKey(SearchFilterMainBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFilterMainBottomSheetFragmentSubcomponent.Builder builder);

	/**
	 * Because the subcomponent extends AndroidInjector, it gets an inject method for the fragment.
	 */
	@Subcomponent
	public interface SearchFilterMainBottomSheetFragmentSubcomponent extends AndroidInjector<SearchFilterMainBottomSheetFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchFilterMainBottomSheetFragment> {}
	}
}
