/*
 * Supplies the incoming-call PIN verification view model to dagger by delegating to
 * AuthViewModelModule.provideIncomingCallVerificationViewModel. The instance path runs get, then
 * the static provideInstance, which resolves the fragment and the view-model factory from their
 * providers. It then calls the static proxy method, which calls the module and refuses a null
 * result. The constructor and create only store the module and the two providers, so nothing is
 * resolved until get is called.
 */
package drug.vokrug.auth.dagger;

import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl;
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory implements Factory<IAuthIncomingCallVerificationViewModel> {
  /**
   * The module instance whose provides method is called; it stays fixed for the life of this
   * factory.
   */
  private final AuthViewModelModule module;
  private final Provider<AuthFragmentIncomingCallPinVerification> fragmentProvider;
  private final Provider<DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>> factoryProvider;
  public AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory(AuthViewModelModule module,
      Provider<AuthFragmentIncomingCallPinVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }
  @Override public IAuthIncomingCallVerificationViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }
  /**
   * Calls get on both providers every time, so whether the fragment and factory are shared across
   * calls depends on those providers.
   */
  public static IAuthIncomingCallVerificationViewModel provideInstance(AuthViewModelModule module,
      Provider<AuthFragmentIncomingCallPinVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>> factoryProvider) {
    return proxyProvideIncomingCallVerificationViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
  public static AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory create(
      AuthViewModelModule module,
      Provider<AuthFragmentIncomingCallPinVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>> factoryProvider) {
    return new AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory(module, fragmentProvider, factoryProvider);
  }
  public static IAuthIncomingCallVerificationViewModel proxyProvideIncomingCallVerificationViewModel(AuthViewModelModule instance,
      AuthFragmentIncomingCallPinVerification fragment,
      DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl> factory) {
    // A null from the module throws NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideIncomingCallVerificationViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
