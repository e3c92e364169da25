/*
 * Registers a subcomponent that injects VipActivatedFragment using VipActivatedFragmentModule, and
 * binds its builder into the AndroidInjector factory map keyed by the fragment class, where
 * dagger.android looks up the fragment's injector.
 */
package drug.vokrug.activity.vip.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.vip.presentation.VipActivatedFragment;

@dagger.Module(
  subcomponents = VipUIModule_GetActivatedFragment.VipActivatedFragmentSubcomponent.class
)
public abstract class VipUIModule_GetActivatedFragment {
  /**
   * Private constructor: the class is only read as a Dagger module and is never instantiated.
   */
  private VipUIModule_GetActivatedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VipActivatedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VipActivatedFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = VipActivatedFragmentModule.class
  )
  public interface VipActivatedFragmentSubcomponent extends AndroidInjector<VipActivatedFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<VipActivatedFragment> {}
  }
}
