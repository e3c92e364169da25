/*
 * Makes ProfileDataFragment injectable through dagger.android by mapping its class to a
 * subcomponent builder. The builder seeds the fragment instance. The subcomponent installs three
 * modules, covering the image-chooser navigator, the hosting FragmentActivity, and the stream
 * navigator's Context and stat source.
 */
package drug.vokrug.activity.profile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ChooseImagesNavigatorModule;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ProfileDataFragmentActivityModule;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule;

@Module(
  subcomponents = ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent.class
)
public abstract class ProfileDataFragmentModule_ProfileDataFragment {
  private ProfileDataFragmentModule_ProfileDataFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileDataFragmentSubcomponent.Builder builder);

  /**
   * The fragment instance seeded by the builder is the one the navigator, activity and context
   * factories of these modules receive.
   */
  @Subcomponent(
    modules = {
        ChooseImagesNavigatorModule.class,
        ProfileDataFragmentActivityModule.class,
        ProfileDataFragmentOpenStreamNavigatorModule.class
    }
  )
  public interface ProfileDataFragmentSubcomponent extends AndroidInjector<ProfileDataFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileDataFragment> {
    }
  }
}
