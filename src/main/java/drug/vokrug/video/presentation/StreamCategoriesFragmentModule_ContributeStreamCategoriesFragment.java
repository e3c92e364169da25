/*
 * Registers with Dagger how to inject a StreamCategoriesFragment. A map entry keyed by the
 * fragment class points at the builder of a subcomponent that installs
 * StreamCategoriesViewModelModule, so injecting that fragment goes through this subcomponent and
 * its bindings.
 */
package drug.vokrug.video.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent.class
)
public abstract class StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment {

    /**
     * Private constructor, because the class is only read as a module and is never instantiated.
     */
    private StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment() {}

    /**
     * Adds the subcomponent builder to the class-keyed map of injector factories, where Dagger's
     * dispatching injector finds it for this fragment type.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamCategoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamCategoriesFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {
            StreamCategoriesViewModelModule.class
    })
    public interface StreamCategoriesFragmentSubcomponent extends
            AndroidInjector<StreamCategoriesFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StreamCategoriesFragment> {}
    }
}
