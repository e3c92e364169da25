/*
 * Gives AuthFragmentPhoto the same wiring, but its subcomponent pulls in
 * ChooseImagesNavigatorPhotoFragmentModule. The map entry keyed by the fragment class is what lets
 * the injector find this builder when the photo fragment is injected.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentPhoto;

@dagger.Module(subcomponents = AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.class)
public abstract class AuthUiModule_ContributeAuthFragmentPhoto {
  private AuthUiModule_ContributeAuthFragmentPhoto() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentPhoto.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentPhotoSubcomponent.Builder builder);

  /**
   * The photo and data fragments list different navigator modules, so editing one module leaves
   * the other fragment's bindings unchanged.
   */
  @Subcomponent(modules = ChooseImagesNavigatorPhotoFragmentModule.class)
  public interface AuthFragmentPhotoSubcomponent extends AndroidInjector<AuthFragmentPhoto> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentPhoto> {}
  }
}
