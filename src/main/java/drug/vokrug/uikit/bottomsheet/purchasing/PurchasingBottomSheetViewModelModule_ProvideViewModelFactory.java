/*
 * Supplies the IPurchasingBottomSheetViewModel for a PurchasingBottomSheet by giving
 * PurchasingBottomSheetViewModelModule both the fragment and a DaggerViewModelFactory for
 * PurchasingBottomSheetViewModelImpl; the module decides how the two combine into the returned
 * view model. The result has the type that PurchasingBottomSheet_MembersInjector injects into the
 * fragment.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvideViewModelFactory implements Factory<IPurchasingBottomSheetViewModel> {
    private final PurchasingBottomSheetViewModelModule module;

    private final Provider<PurchasingBottomSheet> fragmentProvider;

    /**
     * Resolved only when get() runs, so building this factory does not create any view model
     * factory.
     */
    private final Provider<DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>> factoryProvider;

    public PurchasingBottomSheetViewModelModule_ProvideViewModelFactory(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider,
            Provider<DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IPurchasingBottomSheetViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }

    public static IPurchasingBottomSheetViewModel provideInstance(
            PurchasingBottomSheetViewModelModule module, Provider<PurchasingBottomSheet> fragmentProvider,
            Provider<DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>> factoryProvider) {
        // Arguments are resolved left to right: first the fragment, then the view model factory.
        return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
    }

    public static PurchasingBottomSheetViewModelModule_ProvideViewModelFactory create(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider,
            Provider<DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>> factoryProvider) {
        return new PurchasingBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    public static IPurchasingBottomSheetViewModel proxyProvideViewModel(
            PurchasingBottomSheetViewModelModule instance, PurchasingBottomSheet fragment,
            DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl> factory) {
        // A null view model from the module triggers a NullPointerException with this message
        // instead of being injected.
        return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
