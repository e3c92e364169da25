/*
 * Contributes an injector for AuthFragmentIncomingCallPinVerificationInfo under its class key.
 * Unlike the pin-verification fragment's subcomponent, this one lists no modules, so it gets no
 * AuthViewModelModule bindings.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo {
  private AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo() {}

  /**
   * The map value is the subcomponent builder, bound as AndroidInjector.Factory. Injection calls
   * its create method with the fragment, which seeds the fragment and builds a new subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthFragmentIncomingCallPinVerificationInfo.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder builder);

  @Subcomponent
  public interface AuthFragmentIncomingCallPinVerificationInfoSubcomponent extends AndroidInjector<AuthFragmentIncomingCallPinVerificationInfo> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentIncomingCallPinVerificationInfo> {}
  }
}
