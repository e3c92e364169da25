/*
 * Exposes VideoStreamUserActionsUseCases as IVideoStreamUserActionsUseCases by returning the
 * injected instance as is, with no wrapping or setup.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases
import drug.vokrug.video.domain.VideoStreamUserActionsUseCases

@Module
class VideoStreamUserActionsModule {

    @Provides
    fun provideUseCases(useCases: VideoStreamUserActionsUseCases): IVideoStreamUserActionsUseCases {
        return useCases
    }
}
