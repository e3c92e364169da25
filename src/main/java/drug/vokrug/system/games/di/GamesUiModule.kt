/*
 * Dagger module generating injector subcomponents for both games fragments; only
 * GameListFragment's subcomponent also installs GameListViewModelModule, which needs that fragment
 * instance.
 */
package drug.vokrug.system.games.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.system.games.presentation.GameListFragment
import drug.vokrug.system.games.presentation.GamesLoadFragment

@Module
abstract class GamesUiModule {

    @ContributesAndroidInjector(modules = [GameListViewModelModule::class])
    abstract fun getGameListFragment(): GameListFragment

    @ContributesAndroidInjector
    abstract fun getGamesLoadFragment(): GamesLoadFragment
}
