/*
 * Dagger module that provides IBannerCarouselViewModel by getting BannerCarouselViewModel from a
 * ViewModelProvider scoped to the fragment.
 */
package drug.vokrug.uikit.banners

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class BannerCarouselViewModelModule {

    @Provides
    fun provideViewModel(
            fragment: BannerCarouselFragment,
            factory: DaggerViewModelFactory<BannerCarouselViewModel>
    ): IBannerCarouselViewModel {
        return ViewModelProvider(fragment, factory)[BannerCarouselViewModel::class.java]
    }
}
