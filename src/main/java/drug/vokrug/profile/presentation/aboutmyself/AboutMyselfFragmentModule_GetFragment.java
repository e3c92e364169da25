/*
 * Registers an Android injector for AboutMyselfFragment with dagger.android. The binding puts the
 * subcomponent builder into a multibound map keyed by the fragment class, so injection lookups for
 * that class reach this subcomponent. The subcomponent installs
 * AboutMyselfFragmentViewModelModule, making the fragment's view model bindings available only
 * inside it.
 */
package drug.vokrug.profile.presentation.aboutmyself;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent.class
)
public abstract class AboutMyselfFragmentModule_GetFragment {
  private AboutMyselfFragmentModule_GetFragment() {}

  @Binds
  @ClassKey(AboutMyselfFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutMyselfFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = AboutMyselfFragmentViewModelModule.class
  )
  public interface AboutMyselfFragmentSubcomponent extends AndroidInjector<AboutMyselfFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutMyselfFragment> {}
  }
}
