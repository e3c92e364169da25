/*
 * Registers how a PostStreamStreamerFragment is injected. A Dagger subcomponent builder is bound
 * into the map of AndroidInjector factories, keyed by the fragment class. That subcomponent
 * installs PostStreamStreamerViewModelModule, which supplies the fragment's own bindings.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent.class)
public abstract class PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment {

    /**
     * The private constructor means the class is only read as a module declaration and is never
     * instantiated.
     */
    private PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment() {
    }

    /**
     * Injection looks up this map entry by the fragment's runtime class, so the ClassKey must name
     * the same type the subcomponent injects.
     */
    @Binds
    @IntoMap
    @ClassKey(PostStreamStreamerFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(PostStreamStreamerFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {
            PostStreamStreamerViewModelModule.class})
    public interface PostStreamStreamerFragmentSubcomponent extends AndroidInjector<PostStreamStreamerFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostStreamStreamerFragment> {
        }
    }
}
