/*
 * Dagger factory for the game-list view model binding. It holds the module plus providers for the
 * fragment and for a DaggerViewModelFactory, resolves both on each request and passes them to the
 * module's provideViewModel. The result is checked for null before it is returned.
 */
package drug.vokrug.system.games.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.system.games.presentation.GameListFragment;
import drug.vokrug.system.games.presentation.GameListViewModel;
import drug.vokrug.system.games.presentation.IGameListViewModel;

import javax.inject.Provider;

public final class GameListViewModelModule_ProvideViewModelFactory implements Factory<IGameListViewModel> {
  private final GameListViewModelModule module;

  private final Provider<GameListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<GameListViewModel>> factoryProvider;

  public GameListViewModelModule_ProvideViewModelFactory(
      GameListViewModelModule module,
      Provider<GameListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<GameListViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IGameListViewModel get() {
    // Nothing is cached here, so each get asks the module again, with a freshly provided fragment
    // and factory.
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IGameListViewModel provideInstance(
      GameListViewModelModule module,
      Provider<GameListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<GameListViewModel>> factoryProvider) {
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Keeps the providers unresolved until get is called.
   */
  public static GameListViewModelModule_ProvideViewModelFactory create(
      GameListViewModelModule module,
      Provider<GameListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<GameListViewModel>> factoryProvider) {
    return new GameListViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  public static IGameListViewModel proxyProvideViewModel(
      GameListViewModelModule instance,
      GameListFragment fragment,
      DaggerViewModelFactory<GameListViewModel> factory) {
    // A null from provideViewModel throws NullPointerException with this message instead of
    // injecting null into the fragment.
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
