/*
 * Registers an injector factory for StreamsListFragment. The subcomponent builder is bound into a
 * class-keyed map, so a lookup by StreamsListFragment.class yields a builder whose subcomponent
 * pulls in the view-model and navigator modules.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent.class)
public abstract class StreamsListFragmentModule_GetFragment {
	/**
	 * The private constructor keeps this abstract holder of bindings from being instantiated.
	 */
	private StreamsListFragmentModule_GetFragment() {}

	@Binds
	@IntoMap
	@ClassKey(StreamsListFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamsListFragmentSubcomponent.Builder builder);

	@Subcomponent(modules = {
		StreamsListViewModelModule.class,
		StreamsListFragmentNavigatorModule.class
	})
	public interface StreamsListFragmentSubcomponent extends AndroidInjector<StreamsListFragment> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<StreamsListFragment> {}
	}

}
