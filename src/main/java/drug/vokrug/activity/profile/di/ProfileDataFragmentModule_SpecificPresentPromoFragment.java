/*
 * Adds ProfileDataFragment.SpecificPresentPromoFragment to dagger.android's class-keyed injector
 * map, pointing at the builder of its subcomponent. The subcomponent installs no modules of its
 * own. Injection therefore relies only on the parent graph's bindings, just as for
 * PresentPromoFragment.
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
  subcomponents = ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent.class
)
public abstract class ProfileDataFragmentModule_SpecificPresentPromoFragment {
  private ProfileDataFragmentModule_SpecificPresentPromoFragment() {
  }

  /**
   * The map key is the nested fragment class, so only that exact type is looked up through this
   * builder.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileDataFragment.SpecificPresentPromoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SpecificPresentPromoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SpecificPresentPromoFragmentSubcomponent extends AndroidInjector<ProfileDataFragment.SpecificPresentPromoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileDataFragment.SpecificPresentPromoFragment> {
    }
  }
}
