/*
 * Dagger module that adds a subcomponent able to inject ChooseImagesBottomSheetDialogFragment. The
 * subcomponent's builder is bound into a map keyed by the fragment's class, so dagger.android can
 * look up the right injector factory from the fragment's runtime class.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;

@dagger.Module(subcomponents = ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.class)
public abstract class ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment {
  /**
   * The private constructor stops instantiation. The module only holds binding declarations.
   */
  private ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChooseImagesBottomSheetDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules, so it sees only bindings from its parent.
   */
  @Subcomponent
  public interface ChooseImagesBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ChooseImagesBottomSheetDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseImagesBottomSheetDialogFragment> {
    }
  }
}
