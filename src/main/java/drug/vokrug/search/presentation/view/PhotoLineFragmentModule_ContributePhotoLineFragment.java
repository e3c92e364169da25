/*
 * Contributes an injector for PhotoLineFragment to dagger.android's class-keyed factory map,
 * backed by a subcomponent that installs no modules of its own.
 */
package drug.vokrug.search.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.class)
public abstract class PhotoLineFragmentModule_ContributePhotoLineFragment {
	private PhotoLineFragmentModule_ContributePhotoLineFragment() {}

	@Binds
	@IntoMap
	@ClassKey(PhotoLineFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoLineFragmentSubcomponent.Builder builder);

	/**
	 * With no modules listed, this subcomponent can supply only the bindings its parent component
	 * already has.
	 */
	@Subcomponent
	public interface PhotoLineFragmentSubcomponent extends AndroidInjector<PhotoLineFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PhotoLineFragment> {}
	}
}
