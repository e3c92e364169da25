/*
 * Registers AuthFragmentReg with dagger.android by mapping its class to a subcomponent builder in
 * the injector-factory map.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentReg;

@dagger.Module(subcomponents = AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.class)
public abstract class AuthUiModule_GetAuthRegistrationFragment {
  private AuthUiModule_GetAuthRegistrationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentReg.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentRegSubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules, so only the parent graph and the seeded fragment are
   * available to it.
   */
  @Subcomponent
  public interface AuthFragmentRegSubcomponent extends AndroidInjector<AuthFragmentReg> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentReg> {}
  }
}
