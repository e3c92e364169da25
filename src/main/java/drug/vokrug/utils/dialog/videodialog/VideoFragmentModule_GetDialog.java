/*
 * Dagger module that wires VideoFragment into Android injection: it registers its subcomponent
 * builder in the injector-factory map under the VideoFragment class key, and that subcomponent
 * draws its bindings from VideoFragmentPresenterModule.
 */
package drug.vokrug.utils.dialog.videodialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VideoFragmentModule_GetDialog.VideoFragmentSubcomponent.class)
public abstract class VideoFragmentModule_GetDialog {
    private VideoFragmentModule_GetDialog() {}

    /**
     * The key must be VideoFragment.class so the map lookup for that fragment finds this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = VideoFragmentPresenterModule.class)
    public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoFragment> {}
    }
}
