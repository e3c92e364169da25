package drug.vokrug.profile.presentation.interests.profile;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule;

/**
 * This module is declared, so that Dagger can construct a binding between the
 *     {@code ProfileInterestsFragment} class and a {@link
 *     ProfileInterestsFragmentSubcomponent.Builder}. To perform field injection on instances of the
 *     class provided by this binding, Dagger must know that {@link
 *     ProfileInterestsFragmentSubcomponent} is a subcomponent of the containing component.
 */
@Module(
  subcomponents = ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent.class
)
public abstract class ProfileInterestsFragmentModule_GetFragment {
  /**
   * Private constructor, because the module is only read for its annotations and abstract bindings
   * and is never instantiated.
   */
  private ProfileInterestsFragmentModule_GetFragment() {}

  /**
   * Maps ProfileInterestsFragment.class to the subcomponent builder, so an injector lookup by the
   * fragment's class finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileInterestsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileInterestsFragmentSubcomponent.Builder builder);

  /**
   * The fragment's view model bindings come from ProfileInterestsFragmentViewModelModule and exist
   * only within this subcomponent.
   */
  @Subcomponent(modules = {ProfileInterestsFragmentViewModelModule.class})
  public interface ProfileInterestsFragmentSubcomponent extends AndroidInjector<ProfileInterestsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileInterestsFragment> {}
  }
}
