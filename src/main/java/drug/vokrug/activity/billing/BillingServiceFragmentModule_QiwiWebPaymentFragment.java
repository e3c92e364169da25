/*
 * Dagger-Android module that declares a subcomponent for QiwiWebPaymentFragment. It binds the
 * subcomponent's builder into the multibound AndroidInjector factory map under the
 * QiwiWebPaymentFragment class key, so a dispatching injector can find the factory for that
 * fragment class.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.billing.presentation.QiwiWebPaymentFragment;

@dagger.Module(subcomponents = BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_QiwiWebPaymentFragment {
  private BillingServiceFragmentModule_QiwiWebPaymentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(QiwiWebPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QiwiWebPaymentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface QiwiWebPaymentFragmentSubcomponent extends AndroidInjector<QiwiWebPaymentFragment> {
    /**
     * The builder takes the fragment instance and builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QiwiWebPaymentFragment> {
    }
  }
}
