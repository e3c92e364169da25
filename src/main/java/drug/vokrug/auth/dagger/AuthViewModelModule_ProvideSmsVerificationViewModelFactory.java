/*
 * Supplies the SMS verification view model to dagger through
 * AuthViewModelModule.provideSmsVerificationViewModel. get hands off to the static
 * provideInstance, which resolves the SMS verification fragment and the view-model factory and
 * passes them to the static proxy method. That method calls the module and stops a null result.
 * create and the constructor only keep the module and providers, so resolving waits until get.
 */
package drug.vokrug.auth.dagger;

import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl;
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class AuthViewModelModule_ProvideSmsVerificationViewModelFactory implements Factory<IAuthSmsVerificationViewModel> {
  private final AuthViewModelModule module;
  private final Provider<AuthFragmentSmsVerification> fragmentProvider;
  private final Provider<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider;
  public AuthViewModelModule_ProvideSmsVerificationViewModelFactory(AuthViewModelModule module,
      Provider<AuthFragmentSmsVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }
  /**
   * Does not cache: each call goes through the providers and the module again, so repeated calls
   * can yield different view models unless scoping elsewhere prevents it.
   */
  @Override public IAuthSmsVerificationViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }
  public static IAuthSmsVerificationViewModel provideInstance(AuthViewModelModule module,
      Provider<AuthFragmentSmsVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider) {
    return proxyProvideSmsVerificationViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
  public static AuthViewModelModule_ProvideSmsVerificationViewModelFactory create(
      AuthViewModelModule module,
      Provider<AuthFragmentSmsVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider) {
    return new AuthViewModelModule_ProvideSmsVerificationViewModelFactory(module, fragmentProvider, factoryProvider);
  }
  public static IAuthSmsVerificationViewModel proxyProvideSmsVerificationViewModel(AuthViewModelModule instance,
      AuthFragmentSmsVerification fragment,
      DaggerViewModelFactory<AuthSmsVerificationViewModelImpl> factory) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideSmsVerificationViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
