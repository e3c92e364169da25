/*
 * Fills two injectable fields of a GameListFragment: its list view model and its game list
 * provider. injectMembers resolves each provider once per call and assigns the result straight to
 * the field, so those fields must not be private. The static inject methods let other injectors
 * set one field at a time.
 */
package drug.vokrug.system.games.presentation;

import dagger.MembersInjector;

import drug.vokrug.games.IAllGamesProvider;

import javax.inject.Provider;

public final class GameListFragment_MembersInjector implements MembersInjector<GameListFragment> {
    private final Provider<IGameListViewModel> viewModelProvider;
    private final Provider<IAllGamesProvider> gameListProvider;

    public GameListFragment_MembersInjector(Provider<IGameListViewModel> viewModelProvider, Provider<IAllGamesProvider> gameListProvider) {
        this.viewModelProvider = viewModelProvider;
        this.gameListProvider = gameListProvider;
    }

    public static MembersInjector<GameListFragment> create(Provider<IGameListViewModel> viewModelProvider, Provider<IAllGamesProvider> gameListProvider) {
        return new GameListFragment_MembersInjector(viewModelProvider, gameListProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GameListFragment gameListFragment) {
        // Sets the view model before the game list provider. If the second provider throws, the
        // fragment keeps the view model it already received and its provider field stays unset.
        injectViewModel(gameListFragment, this.viewModelProvider.get());
        injectGameListProvider(gameListFragment, this.gameListProvider.get());
    }

    public static void injectViewModel(GameListFragment gameListFragment, IGameListViewModel iGameListViewModel) {
        gameListFragment.viewModel = iGameListViewModel;
    }

    public static void injectGameListProvider(GameListFragment gameListFragment, IAllGamesProvider iAllGamesProvider) {
        gameListFragment.gameListProvider = iAllGamesProvider;
    }
}
