/*
 * Supplies IBannerCarouselViewModel by delegating to
 * BannerCarouselViewModelModule.provideViewModel with the fragment being injected and a
 * DaggerViewModelFactory for BannerCarouselViewModel. get() resolves both providers, then passes
 * their values to the module method through the static proxy, which rejects a null result. The
 * instance methods and the static helpers run the same path, so either entry point gives the same
 * outcome.
 */
package drug.vokrug.uikit.banners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class BannerCarouselViewModelModule_ProvideViewModelFactory implements Factory<IBannerCarouselViewModel> {
    private final BannerCarouselViewModelModule module;
    private final Provider<BannerCarouselFragment> fragmentProvider;
    private final Provider<DaggerViewModelFactory<BannerCarouselViewModel>> factoryProvider;

    public BannerCarouselViewModelModule_ProvideViewModelFactory(BannerCarouselViewModelModule module, Provider<BannerCarouselFragment> fragmentProvider, Provider<DaggerViewModelFactory<BannerCarouselViewModel>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IBannerCarouselViewModel get() {
        // No caching here: every get() re-resolves both providers and calls the module method
        // again.
        return provideInstance(this.module, this.fragmentProvider, this.factoryProvider);
    }

    public static IBannerCarouselViewModel provideInstance(BannerCarouselViewModelModule bannerCarouselViewModelModule, Provider<BannerCarouselFragment> provider, Provider<DaggerViewModelFactory<BannerCarouselViewModel>> provider2) {
        return proxyProvideViewModel(bannerCarouselViewModelModule, provider.get(), provider2.get());
    }

    public static BannerCarouselViewModelModule_ProvideViewModelFactory create(BannerCarouselViewModelModule bannerCarouselViewModelModule, Provider<BannerCarouselFragment> provider, Provider<DaggerViewModelFactory<BannerCarouselViewModel>> provider2) {
        return new BannerCarouselViewModelModule_ProvideViewModelFactory(bannerCarouselViewModelModule, provider, provider2);
    }

    /**
     * A null from provideViewModel is not passed on: Preconditions.checkNotNull throws with the
     * quoted message instead, so callers may rely on a non-null view model.
     */
    public static IBannerCarouselViewModel proxyProvideViewModel(BannerCarouselViewModelModule bannerCarouselViewModelModule, BannerCarouselFragment bannerCarouselFragment, DaggerViewModelFactory<BannerCarouselViewModel> daggerViewModelFactory) {
        return Preconditions.checkNotNull(bannerCarouselViewModelModule.provideViewModel(bannerCarouselFragment, daggerViewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
