/*
 * Dagger-Android module that declares a subcomponent for BillingServiceFragment. It binds the
 * subcomponent's builder into the AndroidInjector factory map under the BillingServiceFragment
 * class key, so a dispatching injector can look it up by class.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingServiceFragmentModule_Fragment.BillingServiceFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_Fragment {
  private BillingServiceFragmentModule_Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(BillingServiceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingServiceFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BillingServiceFragmentSubcomponent extends AndroidInjector<BillingServiceFragment> {
    /**
     * The builder takes the fragment instance and builds its injecting subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillingServiceFragment> {
    }
  }
}
