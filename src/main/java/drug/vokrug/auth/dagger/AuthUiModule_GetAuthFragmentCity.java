/*
 * Provides a class-keyed map entry that lets dagger.android inject AuthFragmentCity through a
 * dedicated subcomponent built for each injection.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentCity;

@dagger.Module(subcomponents = AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentCity {
  private AuthUiModule_GetAuthFragmentCity() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentCity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentCitySubcomponent.Builder builder);

  /**
   * The subcomponent adds nothing beyond the seeded fragment instance, so every other dependency
   * comes from the parent component.
   */
  @Subcomponent
  public interface AuthFragmentCitySubcomponent extends AndroidInjector<AuthFragmentCity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentCity> {}
  }
}
