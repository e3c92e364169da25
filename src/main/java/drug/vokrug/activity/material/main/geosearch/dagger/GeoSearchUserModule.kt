/*
 * Dagger module that binds the geo search domain interfaces to their implementations:
 * IGeoSearchRepository to GeoSearchRepositoryImpl and IGeoSearchUseCases to GeoSearchUseCasesImpl.
 * Each implementation is built through its own injectable constructor.
 */
package drug.vokrug.activity.material.main.geosearch.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.activity.material.main.geosearch.data.GeoSearchRepositoryImpl
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchUseCasesImpl
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchRepository
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases

@Module
abstract class GeoSearchUserModule {

    @Binds
    abstract fun repository(repository: GeoSearchRepositoryImpl): IGeoSearchRepository

    @Binds
    abstract fun useCases(useCases: GeoSearchUseCasesImpl): IGeoSearchUseCases
}
