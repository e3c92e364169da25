/*
 * Binds ICasinoBigBannerViewModel to a CasinoBigBannerViewModel that the Dagger factory builds,
 * stored in the fragment's ViewModelStore through ViewModelProvider.
 */
package drug.vokrug.uikit.widget.banner

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class CasinoBigBannerViewModelModule {

    @Provides
    fun provideViewModel(fragment: CasinoBigBanner, factory: DaggerViewModelFactory<CasinoBigBannerViewModel>): ICasinoBigBannerViewModel =
            ViewModelProvider(fragment, factory).get(CasinoBigBannerViewModel::class.java)

}
