/*
 * Binds GiftsRepositoryImpl as the IGiftsRepository implementation for Dagger injection.
 */
package drug.vokrug.gifts.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.gifts.data.GiftsRepositoryImpl
import drug.vokrug.gifts.domain.IGiftsRepository

@Module
abstract class GiftsNetworkModule {
    @Binds
    abstract fun repository(repository: GiftsRepositoryImpl): IGiftsRepository
}
