/*
 * Registers ChooseMediaBottomSheet with dagger.android. A class-keyed map entry points to this
 * subcomponent's builder, so injecting the bottom sheet creates a subcomponent that installs
 * ChooseMediaBottomSheetPresenterModule.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent.class
)
public abstract class ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet {
  private ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet() {}

  /**
   * Binding the builder into the map lets AndroidInjector find it by ChooseMediaBottomSheet.class;
   * without this entry, the lookup for this sheet has nothing to find.
   */
  @Binds
  @IntoMap
  @ClassKey(ChooseMediaBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseMediaBottomSheetSubcomponent.Builder builder);

  @Subcomponent(modules = ChooseMediaBottomSheetPresenterModule.class)
  public interface ChooseMediaBottomSheetSubcomponent extends AndroidInjector<ChooseMediaBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseMediaBottomSheet> {}
  }
}
