/*
 * Binds GiftsUseCasesImpl so that Dagger injects it wherever IGiftsUseCases is requested.
 */
package drug.vokrug.gifts.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gifts.domain.GiftsUseCasesImpl

@Module
abstract class GiftsUserModule {
    @Binds
    abstract fun useCases(useCases: GiftsUseCasesImpl): IGiftsUseCases
}
