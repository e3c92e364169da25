/*
 * Builds BannerCarouselViewModel instances from three dependencies: config use cases, a deep-link
 * navigator and a balance repository. get() fetches each dependency from its provider in that
 * fixed order and passes them to the constructor in the same order. The static
 * newBannerCarouselViewModel skips the providers for callers that already hold the three values.
 */
package drug.vokrug.uikit.banners;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;

import javax.inject.Provider;

public final class BannerCarouselViewModel_Factory implements Factory<BannerCarouselViewModel> {
    private final Provider<IConfigUseCases> configUseCasesProvider;
    private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;
    private final Provider<IBalanceRepository> balanceRepositoryProvider;

    public BannerCarouselViewModel_Factory(Provider<IConfigUseCases> provider, Provider<IDeepLinkNavigator> provider2, Provider<IBalanceRepository> provider3) {
        this.configUseCasesProvider = provider;
        this.deepLinkNavigatorProvider = provider2;
        this.balanceRepositoryProvider = provider3;
    }

    @Override
    public BannerCarouselViewModel get() {
        // A new BannerCarouselViewModel is built on each get(); this factory keeps no instance.
        return provideInstance(this.configUseCasesProvider, this.deepLinkNavigatorProvider, this.balanceRepositoryProvider);
    }

    public static BannerCarouselViewModel provideInstance(Provider<IConfigUseCases> provider, Provider<IDeepLinkNavigator> provider2, Provider<IBalanceRepository> provider3) {
        // Argument order must match the constructor: config use cases, then navigator, then
        // balance repository.
        return new BannerCarouselViewModel(provider.get(), provider2.get(), provider3.get());
    }

    public static BannerCarouselViewModel_Factory create(Provider<IConfigUseCases> provider, Provider<IDeepLinkNavigator> provider2, Provider<IBalanceRepository> provider3) {
        return new BannerCarouselViewModel_Factory(provider, provider2, provider3);
    }

    /**
     * Same construction as provideInstance but with ready values, so no provider is consulted.
     */
    public static BannerCarouselViewModel newBannerCarouselViewModel(IConfigUseCases iConfigUseCases, IDeepLinkNavigator iDeepLinkNavigator, IBalanceRepository iBalanceRepository) {
        return new BannerCarouselViewModel(iConfigUseCases, iDeepLinkNavigator, iBalanceRepository);
    }
}
