/*
 * Connects BillingServiceProductsFragment to dagger.android injection. The module declares a
 * subcomponent that injects the fragment, then binds that subcomponent's builder into the map of
 * injector factories, keyed by the fragment's class.
 */
package com.lannetia.billing.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.class)
public abstract class BillingServiceProductsFragmentModule_GetFragment {
  private BillingServiceProductsFragmentModule_GetFragment() {}

  /**
   * The injection step finds this factory by the fragment's runtime class, so the class key must
   * match the type the subcomponent injects, or no injector is found.
   */
  @Binds
  @IntoMap
  @ClassKey(BillingServiceProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingServiceProductsFragmentSubcomponent.Builder builder);

  /**
   * BillingServiceViewModelModule is installed only in this subcomponent, so its view model
   * binding can use the fragment instance the builder seeds.
   */
  @Subcomponent(
      modules = {
          BillingServiceViewModelModule.class
      }
  )
  public interface BillingServiceProductsFragmentSubcomponent extends AndroidInjector<BillingServiceProductsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillingServiceProductsFragment> {

    }
  }
}
