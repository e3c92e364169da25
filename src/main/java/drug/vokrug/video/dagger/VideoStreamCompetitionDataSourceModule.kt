/*
 * Binds IVideoStreamCompetitionServerDataSource to VideoStreamCompetitionServerDataSourceImpl;
 * this unqualified binding is also what the test decorator wraps.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.video.data.IVideoStreamCompetitionServerDataSource
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl

@Module
abstract class VideoStreamCompetitionDataSourceModule {

    @Binds
    abstract fun provideDataSource(
        dataSource: VideoStreamCompetitionServerDataSourceImpl
    ): IVideoStreamCompetitionServerDataSource
}
