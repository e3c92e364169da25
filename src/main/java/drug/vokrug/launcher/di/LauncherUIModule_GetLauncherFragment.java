/*
 * Adds a LauncherFragment subcomponent builder to Dagger's class-keyed map of AndroidInjector
 * factories, so fragment injection finds it by the fragment's class. The subcomponent installs
 * LauncherViewModelModule, which supplies the fragment's view model bindings.
 */
package drug.vokrug.launcher.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.launcher.presentation.LauncherFragment;
import drug.vokrug.launcher.presentation.LauncherViewModelModule;

@dagger.Module(
  subcomponents = LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.class
)
public abstract class LauncherUIModule_GetLauncherFragment {
  /**
   * The private constructor stops the module from being instantiated, since it holds only abstract
   * bindings.
   */
  private LauncherUIModule_GetLauncherFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LauncherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LauncherFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      LauncherViewModelModule.class
    }
  )
  public interface LauncherFragmentSubcomponent extends AndroidInjector<LauncherFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LauncherFragment> {}
  }
}
