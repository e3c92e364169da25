/*
 * Supplies an ICommandNavigator for the landing auth screen. On each get() it resolves the
 * LandingAuthFragment from its provider and passes it to the module's provideCommandNavigator
 * method. The module object is fixed at construction. create() builds the factory from a module
 * and a provider, and proxyProvideCommandNavigator calls the module method directly.
 */
package com.lannetia.auth.dagger;

import com.lannetia.auth.presentation.LandingAuthFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class AuthLandingViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final AuthLandingViewModelModule module;

  private final Provider<LandingAuthFragment> fragmentProvider;

  public AuthLandingViewModelModule_ProvideCommandNavigatorFactory(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(AuthLandingViewModelModule module,
      Provider<LandingAuthFragment> fragmentProvider) {
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static AuthLandingViewModelModule_ProvideCommandNavigatorFactory create(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    return new AuthLandingViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(AuthLandingViewModelModule instance,
      LandingAuthFragment fragment) {
    // The navigator returned by the module is null-checked. A null result fails here with a
    // NullPointerException and this message rather than reaching the code that injects the
    // navigator.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
