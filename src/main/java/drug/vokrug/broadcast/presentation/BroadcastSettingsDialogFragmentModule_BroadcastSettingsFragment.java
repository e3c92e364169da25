/*
 * Declares a Dagger module that registers, in the Android injector map under the
 * BroadcastSettingsFragment class key, the builder of a subcomponent that injects that fragment
 * using BroadcastSettingsPresenterModule.
 */
package drug.vokrug.broadcast.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment.BroadcastSettingsFragmentSubcomponent.class
)
public abstract class BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment {
  /**
   * The private constructor blocks instantiation, so Dagger only reads this abstract module's
   * annotations.
   */
  private BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BroadcastSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BroadcastSettingsFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = BroadcastSettingsPresenterModule.class
  )
  public interface BroadcastSettingsFragmentSubcomponent extends AndroidInjector<BroadcastSettingsFragment> {
    /**
     * This builder is what the map entry exposes as the fragment's injector factory.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BroadcastSettingsFragment> { }
  }
}
