/*
 * Registers EmailBottomSheet for Android injection: the subcomponent builder is bound into a map
 * keyed by EmailBottomSheet.class, and the subcomponent installs EmailBottomSheetViewModelModule,
 * so injecting that fragment takes its view model bindings from there.
 */
package drug.vokrug.uikit.email;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = EmailBottomSheetModule_ContributeEmailBottomSheet.EmailBottomSheetSubcomponent.class
)
public abstract class EmailBottomSheetModule_ContributeEmailBottomSheet {
  /**
   * Private constructor, because the module only holds abstract bindings and is never
   * instantiated.
   */
  private EmailBottomSheetModule_ContributeEmailBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(EmailBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailBottomSheetSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          EmailBottomSheetViewModelModule.class
      }
  )
  public static interface EmailBottomSheetSubcomponent extends AndroidInjector<EmailBottomSheet> {
    @Subcomponent.Builder
    abstract static class Builder extends AndroidInjector.Builder<EmailBottomSheet> {
    }
  }
}
