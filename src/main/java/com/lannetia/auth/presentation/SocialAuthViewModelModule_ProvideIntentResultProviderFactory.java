/*
 * Obtains an IIntentResultProvider from SocialAuthViewModelModule's provideIntentResultProvider,
 * passing the SocialAuthFragment resolved from the stored provider. create only captures the
 * module and the provider. The lookup and the module call happen on each get, so any caching is up
 * to the module.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.IIntentResultProvider;

import javax.inject.Provider;

public final class SocialAuthViewModelModule_ProvideIntentResultProviderFactory implements Factory<IIntentResultProvider> {
  /**
   * Held as a concrete module object rather than a provider, so all calls go through this one
   * instance.
   */
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideIntentResultProviderFactory(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IIntentResultProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static IIntentResultProvider provideInstance(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    return proxyProvideIntentResultProvider(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideIntentResultProviderFactory create(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideIntentResultProviderFactory(module, fragmentProvider);
  }

  public static IIntentResultProvider proxyProvideIntentResultProvider(
      SocialAuthViewModelModule instance, SocialAuthFragment fragment) {
    // Null from the module raises a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideIntentResultProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
