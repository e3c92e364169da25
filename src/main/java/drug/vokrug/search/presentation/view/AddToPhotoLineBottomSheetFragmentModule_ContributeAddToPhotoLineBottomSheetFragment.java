/*
 * Registers AddToPhotoLineBottomSheetFragment in Dagger's class-keyed multibinding map of injector
 * factories. dagger.android can then look up this fragment's subcomponent builder by the
 * fragment's class and use it to inject the fragment.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent.class)
public abstract class AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment {
	private AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment() {}

	/**
	 * The builder is bound as the AndroidInjector.Factory stored under the fragment's class, so
	 * the map lookup returns this builder. A second entry with the same class key would be a
	 * duplicate map key and an error in the graph.
	 */
	@Binds
	@IntoMap
	@ClassKey(AddToPhotoLineBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddToPhotoLineBottomSheetFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface AddToPhotoLineBottomSheetFragmentSubcomponent extends AndroidInjector<AddToPhotoLineBottomSheetFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AddToPhotoLineBottomSheetFragment> {}
	}
}
