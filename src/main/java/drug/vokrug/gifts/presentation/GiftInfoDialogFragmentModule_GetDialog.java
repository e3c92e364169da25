/*
 * Registers a Dagger subcomponent that injects GiftInfoDialogFragment, and puts its injector
 * builder into the AndroidInjector factory map under the fragment class. The subcomponent installs
 * GiftInfoPresenterModule, so that module's bindings are available while the dialog is injected.
 */
package drug.vokrug.gifts.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent.class
)
public abstract class GiftInfoDialogFragmentModule_GetDialog {
  /**
   * The private constructor blocks instantiation of the abstract module, whose annotations are all
   * Dagger reads.
   */
  private GiftInfoDialogFragmentModule_GetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(GiftInfoDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftInfoDialogFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = GiftInfoPresenterModule.class
  )
  public interface GiftInfoDialogFragmentSubcomponent extends AndroidInjector<GiftInfoDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftInfoDialogFragment> {
    }
  }
}
