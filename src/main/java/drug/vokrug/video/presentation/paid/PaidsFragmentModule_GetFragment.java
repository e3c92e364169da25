/*
 * Registers dependency injection for VideoStreamPaidFragment. The subcomponent builder is bound
 * into the class-keyed injector map, so dagger.android can find it by the fragment's class. The
 * resulting subcomponent injects the fragment with bindings from PaidsFragmentViewModelModule.
 */
package drug.vokrug.video.presentation.paid;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                PaidsFragmentModule_GetFragment.VideoStreamPaidFragmentSubcomponent.class,
        })
public abstract class PaidsFragmentModule_GetFragment {

    // Never instantiated; the class exists only for its Dagger annotations.
    private PaidsFragmentModule_GetFragment() {
    }

    // The map key is VideoStreamPaidFragment.class, and it must be unique across the graph.
    @Binds
    @IntoMap
    @ClassKey(VideoStreamPaidFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamPaidFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    PaidsFragmentViewModelModule.class,
            })
    public interface VideoStreamPaidFragmentSubcomponent extends AndroidInjector<VideoStreamPaidFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoStreamPaidFragment> {
        }
    }
}
