/*
 * Supplies the FragmentActivity for the CasinoQuestsFragment subcomponent by passing the current
 * fragment to the module's provideActivity method. get delegates to provideInstance, which reads
 * the fragment from its Provider and hands it to proxyProvideActivity. create is a static
 * alternative to the constructor.
 */
package com.lannetia.offerwall.di;

import androidx.fragment.app.FragmentActivity;

import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasinoQuestsFragmentModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final CasinoQuestsFragmentModule module;

  private final Provider<CasinoQuestsFragment> fragmentProvider;

  public CasinoQuestsFragmentModule_ProvideActivityFactory(CasinoQuestsFragmentModule module,
      Provider<CasinoQuestsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // Nothing is cached: each get reads the fragment provider again and calls the module again.
    return provideInstance(module, fragmentProvider);
  }

  public static FragmentActivity provideInstance(CasinoQuestsFragmentModule module,
      Provider<CasinoQuestsFragment> fragmentProvider) {
    return proxyProvideActivity(module, fragmentProvider.get());
  }

  public static CasinoQuestsFragmentModule_ProvideActivityFactory create(
      CasinoQuestsFragmentModule module, Provider<CasinoQuestsFragment> fragmentProvider) {
    return new CasinoQuestsFragmentModule_ProvideActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity proxyProvideActivity(CasinoQuestsFragmentModule module,
      CasinoQuestsFragment fragment) {
    // A null result from provideActivity is rejected here with a NullPointerException carrying
    // this message, because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(module.provideActivity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
