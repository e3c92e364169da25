/*
 * Registers ViewersListBottomSheet with dagger.android by putting its subcomponent builder into
 * the class-keyed AndroidInjector factory map. Each injection of the sheet builds a
 * ViewersListBottomSheetSubcomponent.
 */
package drug.vokrug.video.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet;

@dagger.Module(subcomponents = {
 ViewersListBottomSheetModule_ContributeBottomSheet.ViewersListBottomSheetSubcomponent.class
})
public abstract class ViewersListBottomSheetModule_ContributeBottomSheet {
  // The constructor is private because Dagger reads only this module's annotations and never needs
  // an instance.
  private ViewersListBottomSheetModule_ContributeBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(ViewersListBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViewersListBottomSheetSubcomponent.Builder builder);

  // ViewersListBottomSheetViewModelModule supplies the sheet's IStreamUsersViewModel through its
  // provideViewModel method.
  @Subcomponent(modules = {
   ViewersListBottomSheetViewModelModule.class
  })
  public interface ViewersListBottomSheetSubcomponent extends AndroidInjector<ViewersListBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewersListBottomSheet> {
    }
  }
}
