/*
 * Registers a Dagger Android subcomponent that injects StreamViewerFansListBottomSheet, bound into
 * the injector-factory map under that fragment's class. Unlike a bare subcomponent, this one
 * installs ViewerFansViewModelModule, so the bindings that module declares are available only
 * while injecting this fragment.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.rating.ViewerFansViewModelModule;

@dagger.Module(subcomponents = StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent.class)
public abstract class StreamViewerFansListBottomSheetModule_ContributeBottomSheet {
    private StreamViewerFansListBottomSheetModule_ContributeBottomSheet() {}

    /**
     * Installing ViewerFansViewModelModule here limits its bindings to this subcomponent, which
     * lets the fragment's IViewerFansViewModel be resolved from that module.
     */
    @Subcomponent(modules = ViewerFansViewModelModule.class)
    public interface StreamViewerFansListBottomSheetSubcomponent extends AndroidInjector<StreamViewerFansListBottomSheet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StreamViewerFansListBottomSheet> {}
    }

    @Binds
    @IntoMap
    @ClassKey(StreamViewerFansListBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamViewerFansListBottomSheetSubcomponent.Builder business);
}
