/*
 * Binds IStreamOnboardingUseCases to StreamOnboardingUseCasesImpl, so the interface resolves to
 * that class wherever it is injected.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.video.domain.IStreamOnboardingUseCases
import drug.vokrug.video.domain.StreamOnboardingUseCasesImpl

@Module
abstract class StreamOnboardingModule {

    @Binds
    abstract fun bindStreamOnboardingModule(useCases: StreamOnboardingUseCasesImpl): IStreamOnboardingUseCases
}
