/*
 * Supplies ISocialAuthViewModel instances to Dagger by delegating to
 * SocialAuthViewModelModule.provideSocialAuthViewModel. Each get() call first resolves the
 * fragment and the view model factory from their providers, then passes both to the module method
 * and rejects a null result. create builds a reusable factory, while the static methods let
 * callers that already hold the providers or the resolved objects skip steps on that path.
 */
package com.lannetia.auth.presentation;

import com.lannetia.auth.social.presentation.ISocialAuthViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory implements Factory<ISocialAuthViewModel> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider;

  public SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISocialAuthViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ISocialAuthViewModel provideInstance(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider) {
    // The fragment provider is queried before the factory provider, and both are resolved again on
    // every call, so nothing is cached here.
    return proxyProvideSocialAuthViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory create(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider) {
    return new SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ISocialAuthViewModel proxyProvideSocialAuthViewModel(
      SocialAuthViewModelModule instance, SocialAuthFragment fragment,
      DaggerViewModelFactory<SocialAuthViewModelImpl> factory) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being injected, because the provides method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideSocialAuthViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
