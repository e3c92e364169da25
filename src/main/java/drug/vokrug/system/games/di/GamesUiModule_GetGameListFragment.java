/*
 * Registers a subcomponent builder in the dagger.android injector map under the GameListFragment
 * class key, so injecting that fragment creates a GameListFragmentSubcomponent. The subcomponent
 * includes GameListViewModelModule, which makes its view model binding available to the fragment.
 */
package drug.vokrug.system.games.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.system.games.presentation.GameListFragment;

@Module(
  subcomponents = GamesUiModule_GetGameListFragment.GameListFragmentSubcomponent.class
)
public abstract class GamesUiModule_GetGameListFragment {
  /**
   * The private constructor keeps the class from being instantiated; the module is used only for
   * its abstract bindings.
   */
  private GamesUiModule_GetGameListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GameListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameListFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      GameListViewModelModule.class
    }
  )
  public interface GameListFragmentSubcomponent extends AndroidInjector<GameListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GameListFragment> {}
  }
}
