/*
 * Dagger module that adds a subcomponent for injecting ChooseImagesBottomSheetFragment and binds
 * its builder into a map keyed by the fragment's class. That map lets dagger.android find the
 * injector from the fragment's runtime class. The subcomponent also installs the navigator module,
 * so a ChooseImagesNavigator is available while this fragment is injected.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment;

@dagger.Module(subcomponents = ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent.class)
public abstract class ChooseImagesBottomSheetFragmentModule_ContributeFragment {
  private ChooseImagesBottomSheetFragmentModule_ContributeFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChooseImagesBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseImagesBottomSheetFragmentSubcomponent.Builder builder);

  /**
   * The navigator module is installed only in this subcomponent, so its navigator binding is
   * scoped to injections of this fragment.
   */
  @Subcomponent(modules = {
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule.class
  })
  public interface ChooseImagesBottomSheetFragmentSubcomponent extends AndroidInjector<ChooseImagesBottomSheetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseImagesBottomSheetFragment> {
    }
  }
}
