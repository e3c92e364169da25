/*
 * Binds IVideoStreamCompetitionRepository to VideoStreamCompetitionRepositoryImpl, so every
 * injection of the interface receives that implementation class.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository

@Module
abstract class VideoStreamCompetitionRepositoryModule {

    @Binds
    abstract fun provideRepository(
        repository: VideoStreamCompetitionRepositoryImpl
    ): IVideoStreamCompetitionRepository
}
