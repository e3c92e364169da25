/*
 * Adds ChooseOptionBottomSheet to the Android injector map. The bound entry, keyed by the sheet's
 * class, is the builder of a subcomponent that carries ChooseOptionBottomSheetPresenterModule.
 * Injecting a sheet looks up its class in that map and builds a subcomponent for that instance.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent.class
)
public abstract class ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet {
  private ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseOptionBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseOptionBottomSheetSubcomponent.Builder builder);

  /**
   * The builder seeds the sheet instance, so the presenter module's bindings can depend on that
   * particular sheet.
   */
  @Subcomponent(modules = ChooseOptionBottomSheetPresenterModule.class)
  public interface ChooseOptionBottomSheetSubcomponent extends AndroidInjector<ChooseOptionBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseOptionBottomSheet> {}
  }
}
