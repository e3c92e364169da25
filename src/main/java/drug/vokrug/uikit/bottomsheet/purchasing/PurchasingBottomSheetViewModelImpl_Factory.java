/*
 * Creates PurchasingBottomSheetViewModelImpl instances from eight providers: resources, billing,
 * rewarded-action use cases, price, balance repository, sheet type, paid service types and a stat
 * source string. The price, type, service types, resources and stat source have matching
 * per-fragment factories in this package, each deriving its value from the PurchasingBottomSheet
 * being injected. get() resolves every provider once per call and passes the results positionally
 * to the constructor, so each call builds a new view model.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.PaidServiceTypes;
import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelImpl_Factory implements Factory<PurchasingBottomSheetViewModelImpl> {
    private final Provider<IResourcesProvider> resourcesProvider;

    private final Provider<IBilling> billingProvider;

    private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

    /**
     * Held as a boxed Long because a Provider needs an object type, while
     * newPurchasingBottomSheetViewModelImpl takes the price as a primitive long.
     */
    private final Provider<Long> priceProvider;

    private final Provider<IBalanceRepository> balanceRepositoryProvider;

    private final Provider<PurchasingBottomSheet.Type> typeProvider;

    private final Provider<PaidServiceTypes> serviceTypesProvider;

    private final Provider<String> statSourceProvider;

    public PurchasingBottomSheetViewModelImpl_Factory(Provider<IResourcesProvider> resourcesProvider,
            Provider<IBilling> billingProvider,
            Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<Long> priceProvider,
            Provider<IBalanceRepository> balanceRepositoryProvider,
            Provider<PurchasingBottomSheet.Type> typeProvider,
            Provider<PaidServiceTypes> serviceTypesProvider, Provider<String> statSourceProvider) {
        this.resourcesProvider = resourcesProvider;
        this.billingProvider = billingProvider;
        this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
        this.priceProvider = priceProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.typeProvider = typeProvider;
        this.serviceTypesProvider = serviceTypesProvider;
        this.statSourceProvider = statSourceProvider;
    }

    @Override
    public PurchasingBottomSheetViewModelImpl get() {
        // No instance is cached here; repeated get() calls produce separate view models, each with
        // freshly resolved dependencies.
        return provideInstance(resourcesProvider, billingProvider, rewardedActionUseCasesProvider, priceProvider, balanceRepositoryProvider, typeProvider, serviceTypesProvider, statSourceProvider);
    }

    public static PurchasingBottomSheetViewModelImpl provideInstance(
            Provider<IResourcesProvider> resourcesProvider, Provider<IBilling> billingProvider,
            Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<Long> priceProvider,
            Provider<IBalanceRepository> balanceRepositoryProvider,
            Provider<PurchasingBottomSheet.Type> typeProvider, Provider<PaidServiceTypes> serviceTypesProvider,
            Provider<String> statSourceProvider) {
        // Arguments are passed by position and evaluated left to right; because all eight
        // parameter types differ, putting two of them in the wrong order would fail to compile
        // rather than swap values silently.
        return new PurchasingBottomSheetViewModelImpl(resourcesProvider.get(), billingProvider.get(), rewardedActionUseCasesProvider.get(), priceProvider.get(), balanceRepositoryProvider.get(), typeProvider.get(), serviceTypesProvider.get(), statSourceProvider.get());
    }

    /**
     * create only stores the providers; none of them is resolved until get() runs.
     */
    public static PurchasingBottomSheetViewModelImpl_Factory create(
            Provider<IResourcesProvider> resourcesProvider, Provider<IBilling> billingProvider,
            Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<Long> priceProvider,
            Provider<IBalanceRepository> balanceRepositoryProvider,
            Provider<PurchasingBottomSheet.Type> typeProvider, Provider<PaidServiceTypes> serviceTypesProvider,
            Provider<String> statSourceProvider) {
        return new PurchasingBottomSheetViewModelImpl_Factory(resourcesProvider, billingProvider, rewardedActionUseCasesProvider, priceProvider, balanceRepositoryProvider, typeProvider, serviceTypesProvider, statSourceProvider);
    }

    /**
     * Constructs the view model straight from values already at hand, bypassing every provider.
     */
    public static PurchasingBottomSheetViewModelImpl newPurchasingBottomSheetViewModelImpl(
            IResourcesProvider resourcesProvider, IBilling billing, IRewardedActionUseCases rewardedActionUseCases,
            long price, IBalanceRepository balanceRepository, PurchasingBottomSheet.Type type,
            PaidServiceTypes serviceTypes, String statSource) {
        return new PurchasingBottomSheetViewModelImpl(resourcesProvider, billing, rewardedActionUseCases, price, balanceRepository, type, serviceTypes, statSource);
    }
}
