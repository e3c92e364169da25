/*
 * Binds IVideoStreamCompetitionUseCases to VideoStreamCompetitionUseCasesImpl, so every injection
 * of the interface receives that class.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.VideoStreamCompetitionUseCasesImpl

@Module
abstract class VideoStreamCompetitionModule {

    @Binds
    abstract fun provideUseCases(useCases: VideoStreamCompetitionUseCasesImpl): IVideoStreamCompetitionUseCases
}
