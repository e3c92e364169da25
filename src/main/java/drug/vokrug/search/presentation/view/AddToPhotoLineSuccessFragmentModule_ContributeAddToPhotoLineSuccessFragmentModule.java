/*
 * Registers AddToPhotoLineSuccessFragment with dagger.android. The module declares a subcomponent
 * for that fragment and puts its builder into the class-keyed map of injector factories.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent.class)
public abstract class AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule {
	private AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule() {}

	/**
	 * The ClassKey ties the map entry to the fragment's class, so injecting an
	 * AddToPhotoLineSuccessFragment looks up this builder to create its subcomponent.
	 */
	@Binds
	@IntoMap
	@ClassKey(AddToPhotoLineSuccessFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddToPhotoLineSuccessFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface AddToPhotoLineSuccessFragmentSubcomponent extends AndroidInjector<AddToPhotoLineSuccessFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AddToPhotoLineSuccessFragment> {}
	}
}
