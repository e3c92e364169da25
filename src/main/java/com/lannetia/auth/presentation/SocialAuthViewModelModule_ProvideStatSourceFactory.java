/*
 * Supplies the String produced by SocialAuthViewModelModule.provideStatSource to Dagger, deriving
 * it from the fragment fetched on each get() call. The static provideInstance and
 * proxyProvideStatSource methods run the same path for callers holding the provider or the
 * fragment directly.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAuthViewModelModule_ProvideStatSourceFactory implements Factory<String> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideStatSourceFactory(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, fragmentProvider);
  }

  public static String provideInstance(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    return proxyProvideStatSource(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideStatSourceFactory create(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String proxyProvideStatSource(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    // A null string from the module fails here with a NullPointerException, so consumers of this
    // binding never receive null.
    return Preconditions.checkNotNull(instance.provideStatSource(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
