/*
 * Registers an injector factory for SaleTiersDialogFragment with dagger.android. The binding goes
 * into the map of AndroidInjector factories, keyed by the fragment class. Injecting that fragment
 * then builds a subcomponent that carries SaleTiersDialogFragmentViewModelModule.
 */
package com.lannetia.billing.sales.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent.class)
public abstract class SaleTiersDialogFragmentModule_GetFragment {
  /**
   * The private constructor blocks instances, because the module only declares bindings.
   */
  private SaleTiersDialogFragmentModule_GetFragment() {}

  /**
   * The subcomponent Builder extends AndroidInjector.Builder, so it can be bound as the factory
   * type the map expects.
   */
  @Binds
  @IntoMap
  @ClassKey(SaleTiersDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SaleTiersDialogFragmentSubcomponent.Builder builder);

  /**
   * Everything this subcomponent can provide comes from SaleTiersDialogFragmentViewModelModule.
   */
  @Subcomponent(modules = SaleTiersDialogFragmentViewModelModule.class)
  public interface SaleTiersDialogFragmentSubcomponent extends AndroidInjector<SaleTiersDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SaleTiersDialogFragment> {}
  }
}
