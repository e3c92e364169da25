/*
 * Registers how injectors for CustomWallMessageFragment are built. The binding puts its
 * subcomponent's Builder into the multibound map of AndroidInjector factories, keyed by the
 * fragment class. A dispatching injector can then look up that class and inject each fragment
 * through a new subcomponent.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CustomWallFragmentModule_GetFragment.CustomWallMessageFragmentSubcomponent.class)
public abstract class CustomWallFragmentModule_GetFragment {
  private CustomWallFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CustomWallMessageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomWallMessageFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CustomWallMessageFragmentSubcomponent extends AndroidInjector<CustomWallMessageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CustomWallMessageFragment> {}
  }
}
