/*
 * Adds an injector-factory map entry for StorageAccessBottomSheet, pointing at a subcomponent
 * builder with no extra modules.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;

@dagger.Module(subcomponents = AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.class)
public abstract class AuthUiModule_ContributeStorageAccessBottomSheet {
  private AuthUiModule_ContributeStorageAccessBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(StorageAccessBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StorageAccessBottomSheetSubcomponent.Builder builder);

  /**
   * The sheet's injected fields resolve only against the parent component and the seeded instance.
   */
  @Subcomponent
  public interface StorageAccessBottomSheetSubcomponent extends AndroidInjector<StorageAccessBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StorageAccessBottomSheet> {}
  }
}
