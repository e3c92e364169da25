/*
 * Registers AuthFragmentWaitingForNewCode for injection. Its subcomponent includes
 * AuthViewModelModule, whose change-phone provider takes this fragment type as input.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentWaitingForNewCode {
  private AuthUiModule_GetAuthFragmentWaitingForNewCode() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentWaitingForNewCode.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentWaitingForNewCodeSubcomponent.Builder builder);

  /**
   * The fragment seeded by this builder is the instance the change-phone view-model factory
   * receives as its fragment argument.
   */
  @Subcomponent(modules = AuthViewModelModule.class)
  public interface AuthFragmentWaitingForNewCodeSubcomponent extends AndroidInjector<AuthFragmentWaitingForNewCode> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentWaitingForNewCode> {}
  }
}
