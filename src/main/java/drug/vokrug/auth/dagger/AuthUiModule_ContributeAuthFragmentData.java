/*
 * Maps AuthFragmentData to an injector factory. On injection a new subcomponent is built around
 * the fragment with ChooseImagesNavigatorDataFragmentModule, so the fragment receives that
 * module's bindings plus whatever the parent exposes.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentData;

@dagger.Module(subcomponents = AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.class)
public abstract class AuthUiModule_ContributeAuthFragmentData {
  /**
   * The class is private-constructed and abstract because it only carries annotations and binding
   * declarations.
   */
  private AuthUiModule_ContributeAuthFragmentData() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentData.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentDataSubcomponent.Builder builder);

  @Subcomponent(modules = ChooseImagesNavigatorDataFragmentModule.class)
  public interface AuthFragmentDataSubcomponent extends AndroidInjector<AuthFragmentData> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentData> {}
  }
}
