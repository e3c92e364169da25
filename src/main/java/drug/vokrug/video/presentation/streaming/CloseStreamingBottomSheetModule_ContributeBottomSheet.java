/*
 * Registers injection for CloseStreamingBottomSheet. The abstract bind puts the subcomponent's
 * builder into the map of Android injector factories, keyed by the fragment class. The
 * subcomponent installs CloseStreamingBSViewModelModule, so a sheet injected through it can
 * receive its view model.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent.class)
public abstract class CloseStreamingBottomSheetModule_ContributeBottomSheet {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * elsewhere; only its annotations are used.
   */
  private CloseStreamingBottomSheetModule_ContributeBottomSheet() {}

  /**
   * The fragment class is the map key, so a second binding under the same key in one graph would
   * be a duplicate and fail.
   */
  @Binds
  @ClassKey(CloseStreamingBottomSheet.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CloseStreamingBottomSheetSubcomponent.Builder builder);

  @Subcomponent(
      modules = CloseStreamingBSViewModelModule.class
  )
  public interface CloseStreamingBottomSheetSubcomponent extends AndroidInjector<CloseStreamingBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CloseStreamingBottomSheet> {
    }
  }
}
