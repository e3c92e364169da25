/*
 * Registers dependency injection for VideoStreamDiamondPaidFragment. The module declares a
 * subcomponent and binds that subcomponent's builder into a map keyed by the fragment class. When
 * the fragment is injected, dagger.android looks up this builder by class, builds the subcomponent
 * and injects the fragment with bindings from DiamondPaidsFragmentViewModelModule.
 */
package drug.vokrug.video.presentation.paid;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent.class,
        })
public abstract class DiamondPaidsFragmentModule_GetFragment {

    // Private constructor, because the class only carries Dagger declarations and is never
    // instantiated.
    private DiamondPaidsFragmentModule_GetFragment() {
    }

    // Adds the builder under the fragment's class key; a second entry with the same key would be a
    // duplicate-key error when the graph is built.
    @Binds
    @IntoMap
    @ClassKey(VideoStreamDiamondPaidFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamDiamondPaidFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    DiamondPaidsFragmentViewModelModule.class,
            })
    public interface VideoStreamDiamondPaidFragmentSubcomponent extends AndroidInjector<VideoStreamDiamondPaidFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoStreamDiamondPaidFragment> {
        }
    }
}
