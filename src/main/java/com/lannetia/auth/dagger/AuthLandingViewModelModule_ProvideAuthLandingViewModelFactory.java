/*
 * Provides the IAuthLandingViewModel for the landing auth screen. It calls
 * AuthLandingViewModelModule.provideAuthLandingViewModel with the LandingAuthFragment and a
 * DaggerViewModelFactory for AuthLandingViewModelImpl. Both arguments come from providers resolved
 * on each get(), while the module is held directly. The fragment argument ties the view model to
 * whatever fragment instance the graph supplies. The static proxy method lets callers invoke the
 * module's binding with values they already hold.
 */
package com.lannetia.auth.dagger;

import com.lannetia.auth.presentation.AuthLandingViewModelImpl;
import com.lannetia.auth.presentation.IAuthLandingViewModel;
import com.lannetia.auth.presentation.LandingAuthFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory implements Factory<IAuthLandingViewModel> {
  private final AuthLandingViewModelModule module;

  private final Provider<LandingAuthFragment> fragmentProvider;

  /**
   * This provider supplies a view model factory typed to the concrete AuthLandingViewModelImpl,
   * while callers receive only the IAuthLandingViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<AuthLandingViewModelImpl>> factoryProvider;

  public AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthLandingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAuthLandingViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IAuthLandingViewModel provideInstance(AuthLandingViewModelModule module,
      Provider<LandingAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthLandingViewModelImpl>> factoryProvider) {
    return proxyProvideAuthLandingViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory create(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthLandingViewModelImpl>> factoryProvider) {
    return new AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAuthLandingViewModel proxyProvideAuthLandingViewModel(
      AuthLandingViewModelModule instance, LandingAuthFragment fragment,
      DaggerViewModelFactory<AuthLandingViewModelImpl> factory) {
    // If the module returns a null view model, this check rejects it with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideAuthLandingViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
