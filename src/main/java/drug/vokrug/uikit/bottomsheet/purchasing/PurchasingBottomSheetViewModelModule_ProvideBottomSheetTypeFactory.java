/*
 * Supplies the PurchasingBottomSheet.Type binding by asking PurchasingBottomSheetViewModelModule
 * to derive it from the current PurchasingBottomSheet. get() goes through provideInstance, which
 * takes the fragment from its provider, and then through proxyProvideBottomSheetType, which calls
 * the module and checks the result.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory implements Factory<PurchasingBottomSheet.Type> {
    private final PurchasingBottomSheetViewModelModule module;

    private final Provider<PurchasingBottomSheet> fragmentProvider;

    public PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PurchasingBottomSheet.Type get() {
        return provideInstance(module, fragmentProvider);
    }

    public static PurchasingBottomSheet.Type provideInstance(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        // The fragment is resolved on every call, so the type is worked out again each time
        // instead of being cached.
        return proxyProvideBottomSheetType(module, fragmentProvider.get());
    }

    public static PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory create(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        return new PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory(module, fragmentProvider);
    }

    public static PurchasingBottomSheet.Type proxyProvideBottomSheetType(
            PurchasingBottomSheetViewModelModule instance, PurchasingBottomSheet fragment) {
        // A null type from the module raises a NullPointerException with this message instead of
        // reaching the view model constructor.
        return Preconditions.checkNotNull(instance.provideBottomSheetType(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
