/*
 * Injects a GamesLoadFragment with three dependencies: the dynamic feature installer, the
 * AuthStorage and the games use cases. create() captures the providers. injectMembers then
 * resolves each one once and assigns it through a static setter that writes the fragment's field
 * directly, so those fields must stay non-private.
 */
package drug.vokrug.system.games.presentation;

import dagger.MembersInjector;

import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.system.auth.AuthStorage;

import javax.inject.Provider;

public final class GamesLoadFragment_MembersInjector implements MembersInjector<GamesLoadFragment> {
    private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;
    private final Provider<AuthStorage> authStorageProvider;
    private final Provider<IGamesUseCases> gamesUseCasesProvider;

    public GamesLoadFragment_MembersInjector(Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<AuthStorage> authStorageProvider, Provider<IGamesUseCases> gamesUseCasesProvider) {
        this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
        this.authStorageProvider = authStorageProvider;
        this.gamesUseCasesProvider = gamesUseCasesProvider;
    }

    public static MembersInjector<GamesLoadFragment> create(Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<AuthStorage> authStorageProvider, Provider<IGamesUseCases> gamesUseCasesProvider) {
        return new GamesLoadFragment_MembersInjector(dynamicFeatureInstallerProvider, authStorageProvider, gamesUseCasesProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GamesLoadFragment gamesLoadFragment) {
        // Sets the installer, then the auth storage, then the games use cases. The order only
        // matters when a provider fails, because the later fields are then left unset.
        injectDynamicFeatureInstaller(gamesLoadFragment, this.dynamicFeatureInstallerProvider.get());
        injectAuthStorage(gamesLoadFragment, this.authStorageProvider.get());
        injectGamesUseCases(gamesLoadFragment, this.gamesUseCasesProvider.get());
    }

    public static void injectDynamicFeatureInstaller(GamesLoadFragment gamesLoadFragment, IDynamicFeatureInstaller iDynamicFeatureInstaller) {
        gamesLoadFragment.dynamicFeatureInstaller = iDynamicFeatureInstaller;
    }

    /**
     * AuthStorage is requested by its concrete class, whereas the other two fields are requested
     * through interfaces.
     */
    public static void injectAuthStorage(GamesLoadFragment gamesLoadFragment, AuthStorage authStorage) {
        gamesLoadFragment.authStorage = authStorage;
    }

    public static void injectGamesUseCases(GamesLoadFragment gamesLoadFragment, IGamesUseCases iGamesUseCases) {
        gamesLoadFragment.gamesUseCases = iGamesUseCases;
    }
}
