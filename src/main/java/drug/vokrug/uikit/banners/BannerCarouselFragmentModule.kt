/*
 * Dagger module that generates an injector for BannerCarouselFragment, with the bindings from
 * BannerCarouselViewModelModule available to it.
 */
package drug.vokrug.uikit.banners

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@Suppress("unused")
abstract class BannerCarouselFragmentModule {
    @ContributesAndroidInjector(
                modules = [
                    BannerCarouselViewModelModule::class
                ]
    )
    abstract fun contributeBannerCarouselFragment(): BannerCarouselFragment
}
