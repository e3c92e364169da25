/*
 * Registers a Dagger subcomponent that injects GiftUnpackDialogFragment, and puts its injector
 * builder into the AndroidInjector factory map under the fragment class. The subcomponent installs
 * GiftsUnpackPresenterModule, so that module's bindings are available while the unpack dialog is
 * injected.
 */
package drug.vokrug.gifts.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent.class
)
public abstract class GiftUnpackDialogFragmentModule_GetDialog {
  /**
   * The private constructor blocks instantiation of the abstract module, whose annotations are all
   * Dagger reads.
   */
  private GiftUnpackDialogFragmentModule_GetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(GiftUnpackDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftUnpackDialogFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = GiftsUnpackPresenterModule.class
  )
  public interface GiftUnpackDialogFragmentSubcomponent extends AndroidInjector<GiftUnpackDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftUnpackDialogFragment> {
    }
  }
}
