/*
 * Supplies the PaidServiceTypes value for the purchasing view model by having
 * PurchasingBottomSheetViewModelModule derive it from the PurchasingBottomSheet being injected.
 * get() delegates to provideInstance, which fetches the fragment, and proxyProvidePaidServiceType
 * then calls the module and checks what it returns.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.PaidServiceTypes;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory implements Factory<PaidServiceTypes> {
    private final PurchasingBottomSheetViewModelModule module;

    private final Provider<PurchasingBottomSheet> fragmentProvider;

    public PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PaidServiceTypes get() {
        return provideInstance(module, fragmentProvider);
    }

    public static PaidServiceTypes provideInstance(PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        // Nothing is cached: each get() re-reads the fragment and asks the module again.
        return proxyProvidePaidServiceType(module, fragmentProvider.get());
    }

    public static PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory create(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        return new PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory(module, fragmentProvider);
    }

    public static PaidServiceTypes proxyProvidePaidServiceType(
            PurchasingBottomSheetViewModelModule instance, PurchasingBottomSheet fragment) {
        // Null results are refused, since checkNotNull throws a NullPointerException with this
        // message, so nothing that takes this binding gets a null service type from here.
        return Preconditions.checkNotNull(instance.providePaidServiceType(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
