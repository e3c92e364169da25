/*
 * Provides an INavigationCommandProvider by calling SocialAuthViewModelModule's
 * provideCommandProvider with the SocialAuthFragment obtained from the stored provider. The module
 * instance is held directly, not through a provider, so every get reuses the same module while
 * resolving the fragment anew.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class SocialAuthViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideCommandProviderFactory(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    // Fragment lookup happens first; the module then derives the command provider from that
    // fragment on each call.
    return proxyProvideCommandProvider(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideCommandProviderFactory create(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandProvider(
      SocialAuthViewModelModule instance, SocialAuthFragment fragment) {
    // A null result throws a NullPointerException carrying the message, so dependants never
    // receive a null command provider.
    return Preconditions.checkNotNull(instance.provideCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
