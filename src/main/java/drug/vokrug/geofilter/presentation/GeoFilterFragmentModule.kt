/*
 * Dagger module that creates an injector for GeoFilterFragment, installing
 * GeoFilterPresenterModule alongside it.
 */
package drug.vokrug.geofilter.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GeoFilterFragmentModule {
    @ContributesAndroidInjector(modules = [GeoFilterPresenterModule::class])
    abstract fun contributeGeoFilterFragment(): GeoFilterFragment
}
