/*
 * Registers a subcomponent that injects VipSubscriptionFragment using
 * VipSubscriptionFragmentModule, and puts its builder into the AndroidInjector factory map under
 * the fragment's class key, where dagger.android finds the injector.
 */
package drug.vokrug.activity.vip.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;

@dagger.Module(
  subcomponents = VipUIModule_GetSubscriptionFragment.VipSubscriptionFragmentSubcomponent.class
)
public abstract class VipUIModule_GetSubscriptionFragment {
  private VipUIModule_GetSubscriptionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VipSubscriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VipSubscriptionFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = VipSubscriptionFragmentModule.class
  )
  public interface VipSubscriptionFragmentSubcomponent extends AndroidInjector<VipSubscriptionFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<VipSubscriptionFragment> {}
  }
}
