/*
 * Supplies the stat source String passed to PurchasingBottomSheetViewModelImpl, letting
 * PurchasingBottomSheetViewModelModule compute it from the PurchasingBottomSheet being injected.
 * provideInstance pulls the fragment from its provider, and proxyProvideStatSource calls the
 * module.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory implements Factory<String> {
    private final PurchasingBottomSheetViewModelModule module;

    private final Provider<PurchasingBottomSheet> fragmentProvider;

    public PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, fragmentProvider);
    }

    public static String provideInstance(PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        return proxyProvideStatSource(module, fragmentProvider.get());
    }

    public static PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory create(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        return new PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
    }

    public static String proxyProvideStatSource(PurchasingBottomSheetViewModelModule instance,
            PurchasingBottomSheet fragment) {
        // Only null is rejected here, with a NullPointerException carrying this message; any
        // non-null String passes through as it is.
        return Preconditions.checkNotNull(instance.provideStatSource(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
