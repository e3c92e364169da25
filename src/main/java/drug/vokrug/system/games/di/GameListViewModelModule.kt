/*
 * Dagger module exposing the game list fragment's view model as IGameListViewModel, created
 * through the injected Dagger view model factory.
 */
package drug.vokrug.system.games.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.system.games.presentation.GameListFragment
import drug.vokrug.system.games.presentation.GameListViewModel
import drug.vokrug.system.games.presentation.IGameListViewModel

@Module
class GameListViewModelModule {
    /**
     * Keyed to the fragment's ViewModel store, so repeated calls reuse one instance while that
     * store lives.
     */
    @Provides
    fun provideViewModel(
            fragment: GameListFragment,
            factory: DaggerViewModelFactory<GameListViewModel>
    ): IGameListViewModel =
            ViewModelProvider(fragment, factory)
                    .get(GameListViewModel::class.java)
}
