/*
 * Dagger factory that assembles GameListViewModel from seven dependencies: a String named
 * kamaToken, the user, sales, deep link, config and preference use cases, and the dynamic feature
 * installer. The factory keeps only providers. It resolves them on each get() through
 * provideInstance and passes the results by position to the constructor. create() builds a factory
 * from providers, and newGameListViewModel constructs directly from resolved values. Nothing is
 * cached, so each call yields a new view model.
 */
package drug.vokrug.system.games.presentation;

import com.lannetia.billing.sales.ISalesUseCases;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class GameListViewModel_Factory implements Factory<GameListViewModel> {
    /**
     * Supplies the plain String that is passed first to the GameListViewModel constructor, ahead
     * of every use case.
     */
    private final Provider<String> kamaTokenProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<ISalesUseCases> salesUseCasesProvider;
    private final Provider<IDeepLinkUseCases> deeplinkUseCasesProvider;
    private final Provider<IConfigUseCases> configUseCasesProvider;
    private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;
    private final Provider<IPrefsUseCases> prefsProvider;

    public GameListViewModel_Factory(Provider<String> kamaTokenProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<ISalesUseCases> salesUseCasesProvider, Provider<IDeepLinkUseCases> deeplinkUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<IPrefsUseCases> prefsProvider) {
        this.kamaTokenProvider = kamaTokenProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.salesUseCasesProvider = salesUseCasesProvider;
        this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
        this.configUseCasesProvider = configUseCasesProvider;
        this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override // javax.inject.Provider
    public GameListViewModel get() {
        // Passes the stored providers in field order, which must match the parameter list of
        // provideInstance.
        return provideInstance(this.kamaTokenProvider, this.userUseCasesProvider, this.salesUseCasesProvider, this.deeplinkUseCasesProvider, this.configUseCasesProvider, this.dynamicFeatureInstallerProvider, this.prefsProvider);
    }

    public static GameListViewModel provideInstance(Provider<String> kamaTokenProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<ISalesUseCases> salesUseCasesProvider, Provider<IDeepLinkUseCases> deeplinkUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<IPrefsUseCases> prefsProvider) {
        // Resolves each provider here once per call, left to right in constructor order: token,
        // user, sales, deep link, config, installer, prefs. If one get() throws, the later
        // providers are not asked and no view model is built.
        return new GameListViewModel(kamaTokenProvider.get(), userUseCasesProvider.get(), salesUseCasesProvider.get(), deeplinkUseCasesProvider.get(), configUseCasesProvider.get(), dynamicFeatureInstallerProvider.get(), prefsProvider.get());
    }

    public static GameListViewModel_Factory create(Provider<String> kamaTokenProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<ISalesUseCases> salesUseCasesProvider, Provider<IDeepLinkUseCases> deeplinkUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<IPrefsUseCases> prefsProvider) {
        return new GameListViewModel_Factory(kamaTokenProvider, userUseCasesProvider, salesUseCasesProvider, deeplinkUseCasesProvider, configUseCasesProvider, dynamicFeatureInstallerProvider, prefsProvider);
    }

    /**
     * Takes the seven values already resolved, in the same order as the constructor, with no
     * provider lookup or null check in between.
     */
    public static GameListViewModel newGameListViewModel(String kamaToken, IUserUseCases iUserUseCases, ISalesUseCases iSalesUseCases, IDeepLinkUseCases iDeepLinkUseCases, IConfigUseCases iConfigUseCases, IDynamicFeatureInstaller iDynamicFeatureInstaller, IPrefsUseCases iPrefsUseCases) {
        return new GameListViewModel(kamaToken, iUserUseCases, iSalesUseCases, iDeepLinkUseCases, iConfigUseCases, iDynamicFeatureInstaller, iPrefsUseCases);
    }
}
