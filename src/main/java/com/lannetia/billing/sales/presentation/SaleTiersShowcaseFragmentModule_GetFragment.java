/*
 * Registers an injector factory for SaleTiersShowcaseFragment with dagger.android. The binding
 * goes into the map of AndroidInjector factories, keyed by the fragment class. Injecting that
 * fragment builds a subcomponent that carries SaleTiersShowcaseFragmentViewModelModule.
 */
package com.lannetia.billing.sales.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent.class)
public abstract class SaleTiersShowcaseFragmentModule_GetFragment {
  /**
   * The private constructor blocks instances, because the module only holds abstract binding
   * declarations.
   */
  private SaleTiersShowcaseFragmentModule_GetFragment() {}

  /**
   * Builder extends AndroidInjector.Builder, which lets it serve as the factory value placed in
   * the class-keyed map.
   */
  @Binds
  @IntoMap
  @ClassKey(SaleTiersShowcaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SaleTiersShowcaseFragmentSubcomponent.Builder builder);

  /**
   * The showcase view model bindings come only from SaleTiersShowcaseFragmentViewModelModule.
   */
  @Subcomponent(modules = SaleTiersShowcaseFragmentViewModelModule.class)
  public interface SaleTiersShowcaseFragmentSubcomponent extends AndroidInjector<SaleTiersShowcaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SaleTiersShowcaseFragment> {}
  }
}
