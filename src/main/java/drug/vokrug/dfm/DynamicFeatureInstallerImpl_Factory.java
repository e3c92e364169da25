/*
 * Dagger factory that assembles DynamicFeatureInstallerImpl from a resources provider and a common
 * navigator. create stores both providers, and get resolves them together through provideInstance,
 * constructing a new installer on each call. newDynamicFeatureInstallerImpl takes both
 * dependencies directly, for callers that already hold them.
 */
package drug.vokrug.dfm;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class DynamicFeatureInstallerImpl_Factory implements Factory<DynamicFeatureInstallerImpl> {
    private final Provider<IResourcesProvider> resourceProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    public DynamicFeatureInstallerImpl_Factory(Provider<IResourcesProvider> resourceProvider,
            Provider<ICommonNavigator> commonNavigatorProvider) {
        this.resourceProvider = resourceProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
    }

    @Override
    public DynamicFeatureInstallerImpl get() {
        return provideInstance(resourceProvider, commonNavigatorProvider);
    }

    public static DynamicFeatureInstallerImpl provideInstance(
            Provider<IResourcesProvider> resourceProvider,
            Provider<ICommonNavigator> commonNavigatorProvider) {
        // Both providers are resolved at call time, in the order of the constructor's parameters:
        // resources first, navigator second.
        return new DynamicFeatureInstallerImpl(resourceProvider.get(), commonNavigatorProvider.get());
    }

    public static DynamicFeatureInstallerImpl_Factory create(
            Provider<IResourcesProvider> resourceProvider,
            Provider<ICommonNavigator> commonNavigatorProvider) {
        return new DynamicFeatureInstallerImpl_Factory(resourceProvider, commonNavigatorProvider);
    }

    public static DynamicFeatureInstallerImpl newDynamicFeatureInstallerImpl(
            IResourcesProvider resourceProvider, ICommonNavigator commonNavigator) {
        return new DynamicFeatureInstallerImpl(resourceProvider, commonNavigator);
    }
}
