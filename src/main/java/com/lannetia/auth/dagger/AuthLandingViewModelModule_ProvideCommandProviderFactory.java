/*
 * Produces the INavigationCommandProvider binding of AuthLandingViewModelModule. get() resolves
 * the LandingAuthFragment provider, hands the fragment to provideCommandProvider and returns its
 * result. The factory keeps only the module and the fragment provider and creates nothing itself;
 * building or returning the command provider is left to the module.
 */
package com.lannetia.auth.dagger;

import com.lannetia.auth.presentation.LandingAuthFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class AuthLandingViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final AuthLandingViewModelModule module;

  private final Provider<LandingAuthFragment> fragmentProvider;

  public AuthLandingViewModelModule_ProvideCommandProviderFactory(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(AuthLandingViewModelModule module,
      Provider<LandingAuthFragment> fragmentProvider) {
    return proxyProvideCommandProvider(module, fragmentProvider.get());
  }

  public static AuthLandingViewModelModule_ProvideCommandProviderFactory create(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    return new AuthLandingViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandProvider(
      AuthLandingViewModelModule instance, LandingAuthFragment fragment) {
    // provideCommandProvider may not return null. Dagger's Preconditions throws a
    // NullPointerException with this message when the module does so.
    return Preconditions.checkNotNull(instance.provideCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
