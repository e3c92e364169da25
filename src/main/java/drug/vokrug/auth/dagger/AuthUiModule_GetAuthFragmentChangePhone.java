/*
 * Makes AuthFragmentChangePhone injectable. The parent's class-keyed map of AndroidInjector
 * factories gets this fragment's subcomponent builder, and injecting the fragment creates one such
 * subcomponent per call.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentChangePhone;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentChangePhone {
  private AuthUiModule_GetAuthFragmentChangePhone() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentChangePhone.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentChangePhoneSubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules, so the fragment's injected members resolve against the
   * parent graph.
   */
  @Subcomponent
  public interface AuthFragmentChangePhoneSubcomponent extends AndroidInjector<AuthFragmentChangePhone> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentChangePhone> {}
  }
}
