/*
 * Builds GamesInstalledNotifierReactorService for Dagger from two providers: a dynamic feature
 * installer and the in-app notification use cases. create() wraps the providers in a factory. Each
 * get() resolves both providers and constructs a new service, so whether instances are shared
 * depends on the providers, not on this class. newGamesInstalledNotifierReactorService takes
 * dependencies that are already resolved, for callers that bypass the providers.
 */
package drug.vokrug.system.games.domain;

import dagger.internal.Factory;

import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;

import javax.inject.Provider;

public final class GamesInstalledNotifierReactorService_Factory implements Factory<GamesInstalledNotifierReactorService> {
    private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;
    private final Provider<IInAppNotificationsUseCases> useCasesProvider;

    public GamesInstalledNotifierReactorService_Factory(Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<IInAppNotificationsUseCases> useCasesProvider) {
        this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
        this.useCasesProvider = useCasesProvider;
    }

    @Override // javax.inject.Provider
    public GamesInstalledNotifierReactorService get() {
        return provideInstance(this.dynamicFeatureInstallerProvider, this.useCasesProvider);
    }

    /**
     * Resolves the installer provider before the notifications provider, matching the
     * constructor's argument order. If either get() throws, the exception propagates and no
     * service is built.
     */
    public static GamesInstalledNotifierReactorService provideInstance(Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<IInAppNotificationsUseCases> useCasesProvider) {
        return new GamesInstalledNotifierReactorService(dynamicFeatureInstallerProvider.get(), useCasesProvider.get());
    }

    public static GamesInstalledNotifierReactorService_Factory create(Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider, Provider<IInAppNotificationsUseCases> useCasesProvider) {
        return new GamesInstalledNotifierReactorService_Factory(dynamicFeatureInstallerProvider, useCasesProvider);
    }

    /**
     * Does no provider lookup, so a null argument reaches the constructor unchanged.
     */
    public static GamesInstalledNotifierReactorService newGamesInstalledNotifierReactorService(IDynamicFeatureInstaller iDynamicFeatureInstaller, IInAppNotificationsUseCases iInAppNotificationsUseCases) {
        return new GamesInstalledNotifierReactorService(iDynamicFeatureInstaller, iInAppNotificationsUseCases);
    }
}
