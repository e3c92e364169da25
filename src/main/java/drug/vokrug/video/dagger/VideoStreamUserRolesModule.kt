/*
 * Exposes VideoStreamUserRolesUseCases as IVideoStreamUserRolesUseCases by returning the injected
 * instance as is, with no wrapping or setup.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.VideoStreamUserRolesUseCases

@Module
class VideoStreamUserRolesModule {

    @Provides
    fun provideUseCases(useCases: VideoStreamUserRolesUseCases): IVideoStreamUserRolesUseCases {
        return useCases
    }
}
