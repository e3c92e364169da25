/*
 * Registers how a BannerCarouselFragment gets its dependencies: a subcomponent builder is bound
 * into a map of AndroidInjector factories keyed by the fragment's class. The subcomponent pulls in
 * BannerCarouselViewModelModule, so the view model provision described there is available when the
 * fragment is injected.
 */
package drug.vokrug.uikit.banners;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent.class})
public abstract class BannerCarouselFragmentModule_ContributeBannerCarouselFragment {
    // Private constructor: the class only carries binding declarations and is never instantiated.
    private BannerCarouselFragmentModule_ContributeBannerCarouselFragment() {
    }

    // The builder becomes the map entry under BannerCarouselFragment.class, so an injector lookup
    // by that class returns it.
    @Binds
    @ClassKey(BannerCarouselFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BannerCarouselFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {BannerCarouselViewModelModule.class})
    public interface BannerCarouselFragmentSubcomponent extends AndroidInjector<BannerCarouselFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BannerCarouselFragment> {
        }
    }
}
