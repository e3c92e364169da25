/*
 * Dagger module that adds a subcomponent for injecting StorageAccessBottomSheet. It binds the
 * subcomponent's builder into a map keyed by that class, so dagger.android can find the injector
 * at runtime and the members injector can then fill the sheet's navigator fields.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;

@dagger.Module(subcomponents = StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent.class)
public abstract class StorageAccessBottomSheetModule_ProvideFragment {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private StorageAccessBottomSheetModule_ProvideFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(StorageAccessBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StorageAccessBottomSheetSubcomponent.Builder builder);

  @Subcomponent
  public interface StorageAccessBottomSheetSubcomponent extends AndroidInjector<StorageAccessBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StorageAccessBottomSheet> {
    }
  }
}
