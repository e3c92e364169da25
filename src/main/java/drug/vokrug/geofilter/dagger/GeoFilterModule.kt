/*
 * Dagger module binding IGeoFilterUseCases to GeoFilterUseCases, so injecting the interface yields
 * that class.
 */
package drug.vokrug.geofilter.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.geofilter.domain.GeoFilterUseCases
import drug.vokrug.geofilter.domain.IGeoFilterUseCases

@Module
abstract class GeoFilterModule {

    @Binds
    abstract fun getGeoFilterUseCase(useCases: GeoFilterUseCases): IGeoFilterUseCases
}
