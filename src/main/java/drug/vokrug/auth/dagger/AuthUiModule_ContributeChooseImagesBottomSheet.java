/*
 * Registers ChooseImagesBottomSheetDialogFragment in the dagger.android map of injector factories,
 * keyed by its class. The bound builder creates a subcomponent for each injected dialog.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;

@dagger.Module(subcomponents = AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.class)
public abstract class AuthUiModule_ContributeChooseImagesBottomSheet {
  private AuthUiModule_ContributeChooseImagesBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseImagesBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent has no modules of its own, so every field the dialog injects must be
   * satisfiable from the parent component's bindings, or the build fails.
   */
  @Subcomponent
  public interface ChooseImagesBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ChooseImagesBottomSheetDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseImagesBottomSheetDialogFragment> {}
  }
}
