/*
 * Supplies the purchase price as a Long by asking PurchasingBottomSheetViewModelModule to read it
 * from the current PurchasingBottomSheet.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvidePriceFactory implements Factory<Long> {
    private final PurchasingBottomSheetViewModelModule module;

    private final Provider<PurchasingBottomSheet> fragmentProvider;

    public PurchasingBottomSheetViewModelModule_ProvidePriceFactory(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Each call re-resolves the fragment and queries the module again; the price is not cached.
     */
    @Override
    public Long get() {
        return provideInstance(module, fragmentProvider);
    }

    public static Long provideInstance(PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        return proxyProvidePrice(module, fragmentProvider.get());
    }

    public static PurchasingBottomSheetViewModelModule_ProvidePriceFactory create(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        return new PurchasingBottomSheetViewModelModule_ProvidePriceFactory(module, fragmentProvider);
    }

    /**
     * Unlike the sibling factories there is no null check: the module returns a primitive long,
     * which cannot be null, and it is boxed to Long on its way out of provideInstance.
     */
    public static long proxyProvidePrice(PurchasingBottomSheetViewModelModule instance,
            PurchasingBottomSheet fragment) {
        return instance.providePrice(fragment);
    }
}
