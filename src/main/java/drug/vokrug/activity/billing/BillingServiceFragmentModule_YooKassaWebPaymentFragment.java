/*
 * Dagger-Android module that declares a subcomponent for YooKassaWebPaymentFragment. It binds the
 * subcomponent's builder into the multibound AndroidInjector factory map under the
 * YooKassaWebPaymentFragment class key, so a dispatching injector can look up the factory that
 * injects that fragment.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment;

@dagger.Module(subcomponents = BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_YooKassaWebPaymentFragment {
  private BillingServiceFragmentModule_YooKassaWebPaymentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(YooKassaWebPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YooKassaWebPaymentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface YooKassaWebPaymentFragmentSubcomponent extends AndroidInjector<YooKassaWebPaymentFragment> {
    /**
     * The builder receives the fragment instance and produces the subcomponent that performs its
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<YooKassaWebPaymentFragment> {
    }
  }
}
