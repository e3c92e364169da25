/*
 * Dagger-Android module that declares a subcomponent for BillingFragment. It binds that
 * subcomponent's builder into the multibound map of AndroidInjector factories under the
 * BillingFragment class key, which is where a dispatching injector finds it.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_BillingFragment {
  private BillingServiceFragmentModule_BillingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BillingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BillingFragmentSubcomponent extends AndroidInjector<BillingFragment> {
    /**
     * The builder receives the fragment instance and produces the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillingFragment> {
    }
  }
}
