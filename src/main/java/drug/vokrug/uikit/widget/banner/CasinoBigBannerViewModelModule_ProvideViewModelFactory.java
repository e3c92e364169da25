/*
 * Adapts CasinoBigBannerViewModelModule.provideViewModel to Dagger's Factory. get() resolves the
 * CasinoBigBanner fragment and the DaggerViewModelFactory from their providers, then passes both
 * to the module method through proxyProvideViewModel. The result is exposed as
 * ICasinoBigBannerViewModel, and a null result is rejected rather than passed on. The static
 * create and provideInstance methods let the graph build the factory, or an instance, without the
 * constructor.
 */
package drug.vokrug.uikit.widget.banner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class CasinoBigBannerViewModelModule_ProvideViewModelFactory implements Factory<ICasinoBigBannerViewModel> {
    private final CasinoBigBannerViewModelModule module;

    private final Provider<CasinoBigBanner> fragmentProvider;

    private final Provider<DaggerViewModelFactory<CasinoBigBannerViewModel>> factoryProvider;

    public CasinoBigBannerViewModelModule_ProvideViewModelFactory(CasinoBigBannerViewModelModule module, Provider<CasinoBigBanner> fragmentProvider, Provider<DaggerViewModelFactory<CasinoBigBannerViewModel>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ICasinoBigBannerViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }

    public static ICasinoBigBannerViewModel provideInstance(CasinoBigBannerViewModelModule module, Provider<CasinoBigBanner> fragmentProvider, Provider<DaggerViewModelFactory<CasinoBigBannerViewModel>> factoryProvider) {
        // Both providers are resolved on every call, so each get() asks the module again and
        // nothing is cached here.
        return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
    }

    public static CasinoBigBannerViewModelModule_ProvideViewModelFactory create(CasinoBigBannerViewModelModule module, Provider<CasinoBigBanner> fragmentProvider, Provider<DaggerViewModelFactory<CasinoBigBannerViewModel>> factoryProvider) {
        return new CasinoBigBannerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    public static ICasinoBigBannerViewModel proxyProvideViewModel(CasinoBigBannerViewModelModule instance, CasinoBigBanner fragment, DaggerViewModelFactory<CasinoBigBannerViewModel> factory) {
        // A null return throws NullPointerException with this message, because the module method
        // is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
