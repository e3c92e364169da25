/*
 * Gives AuthFragmentPassRecovery a dagger.android subcomponent and files its builder in the
 * injector-factory map under the fragment class.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentPassRecovery;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentPassRecovery {
  private AuthUiModule_GetAuthFragmentPassRecovery() {}

  /**
   * If this module is not included in the parent component, the map has no entry for the fragment,
   * and dagger.android fails at runtime when asked to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthFragmentPassRecovery.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentPassRecoverySubcomponent.Builder builder);

  @Subcomponent
  public interface AuthFragmentPassRecoverySubcomponent extends AndroidInjector<AuthFragmentPassRecovery> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentPassRecovery> {}
  }
}
