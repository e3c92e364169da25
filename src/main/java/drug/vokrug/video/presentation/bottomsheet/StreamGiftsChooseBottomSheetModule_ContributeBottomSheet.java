/*
 * Registers a Dagger Android subcomponent that injects StreamGiftsChooseBottomSheet. Its builder
 * is bound into the injector-factory map under that fragment's class, so the framework can look up
 * the factory by the fragment's runtime class and run its members injection.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StreamGiftsChooseBottomSheetModule_ContributeBottomSheet.StreamGiftsChooseBottomSheetSubcomponent.class)
public abstract class StreamGiftsChooseBottomSheetModule_ContributeBottomSheet {
    /**
     * The private constructor keeps the module from being instantiated; Dagger reads only its
     * annotations and abstract binding.
     */
    private StreamGiftsChooseBottomSheetModule_ContributeBottomSheet() {}

    @Subcomponent
    public interface StreamGiftsChooseBottomSheetSubcomponent extends AndroidInjector<StreamGiftsChooseBottomSheet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StreamGiftsChooseBottomSheet> {}
    }

    @Binds
    @IntoMap
    @ClassKey(StreamGiftsChooseBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamGiftsChooseBottomSheetSubcomponent.Builder business);
}
