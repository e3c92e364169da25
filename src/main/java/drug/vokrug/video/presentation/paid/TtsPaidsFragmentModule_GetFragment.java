/*
 * Registers dependency injection for VideoStreamTtsPaidFragment. The subcomponent builder is bound
 * into the class-keyed injector map that dagger.android searches when the fragment is injected.
 * The subcomponent gets its bindings from TtsPaidsFragmentViewModelModule.
 */
package drug.vokrug.video.presentation.paid;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent.class,
        }
)
public abstract class TtsPaidsFragmentModule_GetFragment {

    // Private, because only the annotations matter and no instance is ever created.
    private TtsPaidsFragmentModule_GetFragment() {
    }

    // Binds the builder under VideoStreamTtsPaidFragment.class; a duplicate key elsewhere would
    // fail graph construction.
    @Binds
    @IntoMap
    @ClassKey(VideoStreamTtsPaidFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamTtsPaidFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    TtsPaidsFragmentViewModelModule.class,
            })
    public interface VideoStreamTtsPaidFragmentSubcomponent extends AndroidInjector<VideoStreamTtsPaidFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoStreamTtsPaidFragment> {
        }
    }
}
