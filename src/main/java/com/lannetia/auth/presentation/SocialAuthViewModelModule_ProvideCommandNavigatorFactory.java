/*
 * Supplies an ICommandNavigator by calling SocialAuthViewModelModule's provideCommandNavigator
 * method with the SocialAuthFragment from the stored provider. Each get resolves the fragment and
 * calls the module method again, so any reuse is decided by the module.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class SocialAuthViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideCommandNavigatorFactory(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    // The fragment is resolved before the module call because the navigator is derived from it.
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideCommandNavigatorFactory create(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    // A null from the module method is rejected here: checkNotNull throws a NullPointerException
    // with the given message instead of handing null to dependants.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
