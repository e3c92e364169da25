/*
 * Registers the fragment with Dagger's Android injection. The map entry keys the subcomponent
 * builder by FreePaymentBillingFragment's class, so injecting that fragment builds a subcomponent
 * that uses FreePaymentViewModelModule.
 */
package com.lannetia.billing.free.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent.class)
public abstract class FreePaymentBillingFragmentModule_ContributeFragment {
  /**
   * Private because the class only carries annotations for Dagger and is never instantiated.
   */
  private FreePaymentBillingFragmentModule_ContributeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FreePaymentBillingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FreePaymentBillingFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = FreePaymentViewModelModule.class)
  public interface FreePaymentBillingFragmentSubcomponent extends AndroidInjector<FreePaymentBillingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FreePaymentBillingFragment> {}
  }
}
