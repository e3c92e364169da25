/*
 * Binds the fans rating repository and fans use case implementations, so injecting
 * IVideoStreamFansRatingRepository or IStreamFansUseCases yields these classes.
 */
package drug.vokrug.video.di

import dagger.Binds
import dagger.Module
import drug.vokrug.video.data.VideoStreamFansRatingRepositoryImpl
import drug.vokrug.video.domain.IStreamFansUseCases
import drug.vokrug.video.domain.IVideoStreamFansRatingRepository
import drug.vokrug.video.domain.StreamFansUseCasesImpl

@Module
abstract class StreamFansModule {
    @Binds
    abstract fun bindsRepository(repository: VideoStreamFansRatingRepositoryImpl): IVideoStreamFansRatingRepository

    @Binds
    abstract fun bindsFansUseCases(userCases: StreamFansUseCasesImpl): IStreamFansUseCases
}
