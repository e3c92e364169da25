/*
 * Supplies the IResourcesProvider for the purchasing view model, obtained from
 * PurchasingBottomSheetViewModelModule using the PurchasingBottomSheet instance. get() resolves
 * the fragment through its provider on every call and passes it to proxyProvideResourcesProvider,
 * which calls the module.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory implements Factory<IResourcesProvider> {
    private final PurchasingBottomSheetViewModelModule module;

    private final Provider<PurchasingBottomSheet> fragmentProvider;

    public PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public IResourcesProvider get() {
        return provideInstance(module, fragmentProvider);
    }

    public static IResourcesProvider provideInstance(PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        // The fragment is looked up anew on each call, so no resources provider is kept between
        // calls.
        return proxyProvideResourcesProvider(module, fragmentProvider.get());
    }

    public static PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory create(
            PurchasingBottomSheetViewModelModule module,
            Provider<PurchasingBottomSheet> fragmentProvider) {
        return new PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory(module, fragmentProvider);
    }

    public static IResourcesProvider proxyProvideResourcesProvider(
            PurchasingBottomSheetViewModelModule instance, PurchasingBottomSheet fragment) {
        // checkNotNull turns a null result from the module into a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(instance.provideResourcesProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
