/*
 * Registers AuthFragmentLogin with the class-keyed injector-factory map, so the fragment can be
 * injected through its own subcomponent.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentLogin;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentLogin {
  private AuthUiModule_GetAuthFragmentLogin() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentLogin.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentLoginSubcomponent.Builder builder);

  /**
   * No modules are listed, so the login fragment's injected fields rely only on bindings from the
   * parent component.
   */
  @Subcomponent
  public interface AuthFragmentLoginSubcomponent extends AndroidInjector<AuthFragmentLogin> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentLogin> {}
  }
}
