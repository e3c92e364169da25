/*
 * Binds IInterestsTagsUseCases to InterestsTagsUseCases, so Dagger builds the concrete class
 * wherever the interface is injected.
 */
package drug.vokrug.profile.di

import dagger.Binds
import dagger.Module

import drug.vokrug.profile.domain.IInterestsTagsUseCases
import drug.vokrug.profile.domain.InterestsTagsUseCases

@Module
abstract class InterestsTagsModule {

    @Binds
    abstract fun provideUseCases(useCases: InterestsTagsUseCases): IInterestsTagsUseCases

}
