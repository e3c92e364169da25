/*
 * Registers AuthFragmentIncomingCallPinVerification for injection. Its subcomponent includes
 * AuthViewModelModule, which the SMS-verification and waiting-for-new-code fragments also list,
 * each in its own subcomponent.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentIncomingCallPinVerification {
  private AuthUiModule_GetAuthFragmentIncomingCallPinVerification() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentIncomingCallPinVerification.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentIncomingCallPinVerificationSubcomponent.Builder builder);

  /**
   * Because the module is shared, a change to AuthViewModelModule affects all three subcomponents
   * that list it.
   */
  @Subcomponent(modules = AuthViewModelModule.class)
  public interface AuthFragmentIncomingCallPinVerificationSubcomponent extends AndroidInjector<AuthFragmentIncomingCallPinVerification> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentIncomingCallPinVerification> {}
  }
}
