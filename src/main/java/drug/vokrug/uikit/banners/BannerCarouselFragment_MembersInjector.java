/*
 * Injects a BannerCarouselFragment by assigning its viewModel field from a Provider of
 * IBannerCarouselViewModel.
 */
package drug.vokrug.uikit.banners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerCarouselFragment_MembersInjector implements MembersInjector<BannerCarouselFragment> {
    private final Provider<IBannerCarouselViewModel> viewModelProvider;

    public BannerCarouselFragment_MembersInjector(Provider<IBannerCarouselViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<BannerCarouselFragment> create(Provider<IBannerCarouselViewModel> provider) {
        return new BannerCarouselFragment_MembersInjector(provider);
    }

    /**
     * Calls viewModelProvider.get() on every call, so each injection takes whatever instance that
     * provider yields at that moment.
     */
    public void injectMembers(BannerCarouselFragment bannerCarouselFragment) {
        injectViewModel(bannerCarouselFragment, this.viewModelProvider.get());
    }

    /**
     * Writes the field directly, so viewModel must not be private; the static form lets an
     * injection path set it without a Provider.
     */
    public static void injectViewModel(BannerCarouselFragment bannerCarouselFragment, IBannerCarouselViewModel viewModel) {
        bannerCarouselFragment.viewModel = viewModel;
    }
}
