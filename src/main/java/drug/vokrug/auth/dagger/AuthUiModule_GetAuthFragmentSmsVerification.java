/*
 * Injects AuthFragmentSmsVerification through a per-injection subcomponent that includes
 * AuthViewModelModule. The incoming-call pin and waiting-for-new-code fragments use the same
 * module.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentSmsVerification {
  private AuthUiModule_GetAuthFragmentSmsVerification() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentSmsVerification.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentSmsVerificationSubcomponent.Builder builder);

  @Subcomponent(modules = AuthViewModelModule.class)
  public interface AuthFragmentSmsVerificationSubcomponent extends AndroidInjector<AuthFragmentSmsVerification> {
    /**
     * Seeding the fragment into the subcomponent makes AuthFragmentSmsVerification itself a
     * binding that AuthViewModelModule methods can request.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentSmsVerification> {}
  }
}
