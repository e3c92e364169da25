/*
 * Binds the injector factory for ProfileDataFragment.PresentPromoFragment into the class-keyed
 * map, so dispatching injection can find that nested fragment type. Its subcomponent lists no
 * modules. The fragment can therefore receive only bindings that the parent graph already offers.
 */
package drug.vokrug.activity.profile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.profile.ProfileDataFragment;

@Module(
  subcomponents = ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent.class
)
public abstract class ProfileDataFragmentModule_PresentPromoFragment {
  /**
   * Private constructor; the class is only read for its annotations.
   */
  private ProfileDataFragmentModule_PresentPromoFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileDataFragment.PresentPromoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PresentPromoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PresentPromoFragmentSubcomponent extends AndroidInjector<ProfileDataFragment.PresentPromoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileDataFragment.PresentPromoFragment> {
    }
  }
}
