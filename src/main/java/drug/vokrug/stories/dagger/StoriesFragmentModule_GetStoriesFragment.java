/*
 * Registers an injector factory for StoriesFragment under that fragment's class key. The
 * subcomponent builder is bound into a map of AndroidInjector.Factory, and the subcomponent takes
 * its bindings from StoriesViewModelModule.
 */
package drug.vokrug.stories.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.stories.presentation.StoriesFragment;

@Module(subcomponents = StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent.class)
public abstract class StoriesFragmentModule_GetStoriesFragment {

    /**
     * The constructor is private so the abstract module is never instantiated. Its only binding
     * method is abstract.
     */
    private StoriesFragmentModule_GetStoriesFragment() {
    }

    @Binds
    @ClassKey(StoriesFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoriesFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = StoriesViewModelModule.class)
    public interface StoriesFragmentSubcomponent extends AndroidInjector<StoriesFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StoriesFragment> {
        }
    }
}
