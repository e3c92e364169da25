/*
 * Registers a Dagger Android subcomponent that injects StreamerFansListBottomSheet, bound into the
 * injector-factory map under that fragment's class. The subcomponent installs
 * StreamerFansViewModelModule, so that module's bindings are available only while injecting this
 * fragment.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.rating.StreamerFansViewModelModule;

@dagger.Module(subcomponents = StreamerFansListBottomSheetModule_ContributeBottomSheet.StreamerFansListBottomSheetSubcomponent.class)
public abstract class StreamerFansListBottomSheetModule_ContributeBottomSheet {
    private StreamerFansListBottomSheetModule_ContributeBottomSheet() {}

    /**
     * StreamerFansViewModelModule installed here is where the fragment's IStreamerFansViewModel is
     * resolved from.
     */
    @Subcomponent(modules = StreamerFansViewModelModule.class)
    public interface StreamerFansListBottomSheetSubcomponent extends AndroidInjector<StreamerFansListBottomSheet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StreamerFansListBottomSheet> {}
    }

    @Binds
    @IntoMap
    @ClassKey(StreamerFansListBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamerFansListBottomSheetSubcomponent.Builder business);
}
