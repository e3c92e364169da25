/*
 * Makes FeatureProfileBottomSheetFragment injectable through dagger.android. It declares a
 * subcomponent for the fragment and adds that subcomponent's builder to the multibound map of
 * injector factories keyed by class.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent.class)
public abstract class FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment {
	private FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment() {}

	/**
	 * This binds rather than provides: the builder itself serves as the AndroidInjector.Factory
	 * stored under the FeatureProfileBottomSheetFragment key, so no factory code is written here.
	 */
	@Binds
	@IntoMap
	@ClassKey(FeatureProfileBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeatureProfileBottomSheetFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface FeatureProfileBottomSheetFragmentSubcomponent extends AndroidInjector<FeatureProfileBottomSheetFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<FeatureProfileBottomSheetFragment> {}
	}
}
