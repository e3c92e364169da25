/*
 * Registers an injector subcomponent for VipSubscriptionActivity and binds its builder into the
 * AndroidInjector factory map under that activity's class key.
 */
package drug.vokrug.activity.vip.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity;

@dagger.Module(
  subcomponents = VipUIModule_GetVipSubscriptionActivity.VipSubscriptionActivitySubcomponent.class
)
public abstract class VipUIModule_GetVipSubscriptionActivity {
  private VipUIModule_GetVipSubscriptionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VipSubscriptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VipSubscriptionActivitySubcomponent.Builder builder);

  /**
   * Unlike the two fragment subcomponents, this one lists no modules, so it can inject only
   * bindings that come from its parent component.
   */
  @Subcomponent
  public interface VipSubscriptionActivitySubcomponent extends AndroidInjector<VipSubscriptionActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<VipSubscriptionActivity> {}
  }
}
