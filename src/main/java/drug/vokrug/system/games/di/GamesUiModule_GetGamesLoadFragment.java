/*
 * Registers a subcomponent builder in the dagger.android injector map under the GamesLoadFragment
 * class key, so injecting that fragment creates a GamesLoadFragmentSubcomponent. The subcomponent
 * lists no modules of its own, so the fragment receives only bindings visible from the parent
 * component.
 */
package drug.vokrug.system.games.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.system.games.presentation.GamesLoadFragment;

@Module(
  subcomponents = GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent.class
)
public abstract class GamesUiModule_GetGamesLoadFragment {
  private GamesUiModule_GetGamesLoadFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GamesLoadFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GamesLoadFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GamesLoadFragmentSubcomponent extends AndroidInjector<GamesLoadFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GamesLoadFragment> {}
  }
}
