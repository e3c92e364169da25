/*
 * Supplies IChangePhoneViewModel to subcomponents that include AuthViewModelModule. Each call to
 * get pulls an AuthFragmentWaitingForNewCode and a DaggerViewModelFactory from their providers,
 * then delegates to the module's provideChangePhoneViewModel and rejects a null result. The create
 * method builds the provider object the component holds, and the static methods let callers skip
 * the instance.
 */
package drug.vokrug.auth.dagger;

import com.lannetia.auth.presentation.ChangePhoneViewModelImpl;
import com.lannetia.auth.presentation.IChangePhoneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class AuthViewModelModule_ProvideChangePhoneViewModelFactory implements Factory<IChangePhoneViewModel> {
  private final AuthViewModelModule module;
  /**
   * In AuthFragmentWaitingForNewCodeSubcomponent, this type is satisfied by the fragment its
   * builder seeds.
   */
  private final Provider<AuthFragmentWaitingForNewCode> fragmentProvider;
  private final Provider<DaggerViewModelFactory<ChangePhoneViewModelImpl>> factoryProvider;
  public AuthViewModelModule_ProvideChangePhoneViewModelFactory(AuthViewModelModule module,
      Provider<AuthFragmentWaitingForNewCode> fragmentProvider,
      Provider<DaggerViewModelFactory<ChangePhoneViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }
  /**
   * Nothing is cached here: each call resolves both providers again and asks the module for a
   * result, so any reuse of one view model is up to the module method.
   */
  @Override public IChangePhoneViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }
  public static IChangePhoneViewModel provideInstance(AuthViewModelModule module,
      Provider<AuthFragmentWaitingForNewCode> fragmentProvider,
      Provider<DaggerViewModelFactory<ChangePhoneViewModelImpl>> factoryProvider) {
    // Both providers are resolved before the module method runs, so a failure in either one
    // surfaces before provideChangePhoneViewModel is called.
    return proxyProvideChangePhoneViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
  public static AuthViewModelModule_ProvideChangePhoneViewModelFactory create(
      AuthViewModelModule module,
      Provider<AuthFragmentWaitingForNewCode> fragmentProvider,
      Provider<DaggerViewModelFactory<ChangePhoneViewModelImpl>> factoryProvider) {
    return new AuthViewModelModule_ProvideChangePhoneViewModelFactory(module, fragmentProvider, factoryProvider);
  }
  public static IChangePhoneViewModel proxyProvideChangePhoneViewModel(AuthViewModelModule instance,
      AuthFragmentWaitingForNewCode fragment,
      DaggerViewModelFactory<ChangePhoneViewModelImpl> factory) {
    // If the module returns null, this throws NullPointerException with the message shown instead
    // of handing null to the fragment.
    return Preconditions.checkNotNull(instance.provideChangePhoneViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
