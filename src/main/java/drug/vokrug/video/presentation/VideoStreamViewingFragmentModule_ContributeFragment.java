/*
 * Registers with Dagger how to inject a VideoStreamViewingFragment. A map entry keyed by the
 * fragment class points at the builder of a subcomponent that installs VideoStreamViewingModule.
 */
package drug.vokrug.video.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent.class
)
public abstract class VideoStreamViewingFragmentModule_ContributeFragment {

    /**
     * Private constructor, because the module is never instantiated.
     */
    private VideoStreamViewingFragmentModule_ContributeFragment() {}

    /**
     * The dispatching injector finds the subcomponent builder through this class-keyed map entry
     * when a VideoStreamViewingFragment is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoStreamViewingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamViewingFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {
            VideoStreamViewingModule.class
    })
    public interface VideoStreamViewingFragmentSubcomponent extends
            AndroidInjector<VideoStreamViewingFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoStreamViewingFragment> {}
    }
}
