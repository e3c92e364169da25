/*
 * Sets the injected fields of a GamesActivity: the Fragment dispatching injector, the dynamic
 * feature installer, the common navigator and the games-installed notifier reactor service.
 * injectMembers pulls one value from each provider and assigns it, starting with the dispatching
 * injector. That injector is handed to UpdateableActivity_MembersInjector rather than set here.
 * The other three go through this class's static inject methods, which write the activity's fields
 * directly.
 */
package drug.vokrug.system.games.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService;

import javax.inject.Provider;

public final class GamesActivity_MembersInjector implements MembersInjector<GamesActivity> {
    /**
     * Holds the dagger.android dispatcher for Fragment instances. It is the only dependency that
     * this class's own inject methods do not store.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;
    private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;
    private final Provider<ICommonNavigator> commonNavigatorProvider;
    private final Provider<GamesInstalledNotifierReactorService> notifierReactorServiceProvider;

    public GamesActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<GamesInstalledNotifierReactorService> notifierReactorServiceProvider) {
        this.injectorProvider = injectorProvider;
        this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.notifierReactorServiceProvider = notifierReactorServiceProvider;
    }

    public static MembersInjector<GamesActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<GamesInstalledNotifierReactorService> notifierReactorServiceProvider) {
        return new GamesActivity_MembersInjector(injectorProvider, dynamicFeatureInstallerProvider, commonNavigatorProvider, notifierReactorServiceProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GamesActivity gamesActivity) {
        // Sends the dispatching injector through UpdateableActivity_MembersInjector first, then
        // sets the three fields assigned here. Each provider is asked once per call, and an
        // exception from any get() leaves the later fields unset.
        UpdateableActivity_MembersInjector.injectInjector(gamesActivity, this.injectorProvider.get());
        injectDynamicFeatureInstaller(gamesActivity, this.dynamicFeatureInstallerProvider.get());
        injectCommonNavigator(gamesActivity, this.commonNavigatorProvider.get());
        injectNotifierReactorService(gamesActivity, this.notifierReactorServiceProvider.get());
    }

    public static void injectDynamicFeatureInstaller(GamesActivity gamesActivity, IDynamicFeatureInstaller iDynamicFeatureInstaller) {
        gamesActivity.dynamicFeatureInstaller = iDynamicFeatureInstaller;
    }

    public static void injectCommonNavigator(GamesActivity gamesActivity, ICommonNavigator iCommonNavigator) {
        gamesActivity.commonNavigator = iCommonNavigator;
    }

    /**
     * Stores whatever instance the provider yields. Whether that service is shared with other
     * consumers depends on the provider's binding, not on this method.
     */
    public static void injectNotifierReactorService(GamesActivity gamesActivity, GamesInstalledNotifierReactorService gamesInstalledNotifierReactorService) {
        gamesActivity.notifierReactorService = gamesInstalledNotifierReactorService;
    }
}
