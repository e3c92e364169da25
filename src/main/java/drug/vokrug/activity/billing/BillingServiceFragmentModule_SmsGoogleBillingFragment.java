/*
 * Dagger-Android module that declares a subcomponent for SmsGooglePlayBillingFragment. It binds
 * the subcomponent's builder into the AndroidInjector factory map under the
 * SmsGooglePlayBillingFragment class key, so a dispatching injector can find the factory for that
 * class.
 */
package drug.vokrug.activity.billing;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent.class)
public abstract class BillingServiceFragmentModule_SmsGoogleBillingFragment {
  private BillingServiceFragmentModule_SmsGoogleBillingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SmsGooglePlayBillingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmsGooglePlayBillingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SmsGooglePlayBillingFragmentSubcomponent extends AndroidInjector<SmsGooglePlayBillingFragment> {
    /**
     * The builder takes the fragment instance and builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmsGooglePlayBillingFragment> {
    }
  }
}
