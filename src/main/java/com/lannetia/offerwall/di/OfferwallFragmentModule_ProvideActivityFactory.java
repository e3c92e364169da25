/*
 * Supplies the FragmentActivity for the IronSourceOfferwallFragment subcomponent by passing the
 * fragment to the module's provideActivity method. get delegates to provideInstance, which reads
 * the fragment from its Provider and forwards it to proxyProvideActivity. create is a static
 * alternative to the constructor.
 */
package com.lannetia.offerwall.di;

import androidx.fragment.app.FragmentActivity;

import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferwallFragmentModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final OfferwallFragmentModule module;

  private final Provider<IronSourceOfferwallFragment> fragmentProvider;

  public OfferwallFragmentModule_ProvideActivityFactory(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideInstance(module, fragmentProvider);
  }

  public static FragmentActivity provideInstance(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallFragment> fragmentProvider) {
    // No caching: every get reads the fragment provider again and calls the module again.
    return proxyProvideActivity(module, fragmentProvider.get());
  }

  public static OfferwallFragmentModule_ProvideActivityFactory create(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallFragment> fragmentProvider) {
    return new OfferwallFragmentModule_ProvideActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity proxyProvideActivity(OfferwallFragmentModule module,
      IronSourceOfferwallFragment fragment) {
    // A null activity from the module throws a NullPointerException with this message, because the
    // provides method is not declared @Nullable.
    return Preconditions.checkNotNull(module.provideActivity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
