/*
 * Registers a Dagger injector for CasinoBigBanner that uses the view model module's bindings.
 */
package drug.vokrug.uikit.widget.banner

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CasinoBigBannerModule {

    @ContributesAndroidInjector(modules = [CasinoBigBannerViewModelModule::class])
    abstract fun getFragment(): CasinoBigBanner

}
