/*
 * Provides the navigation view model interface by fetching the supervisor implementation from the
 * activity's ViewModelProvider with the injected factory. Because the owner and class match,
 * injected consumers get the same instance the activity itself obtains.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl

@Module
class VideoStreamingActivityModule {

    @Provides
    fun provideViewModel(activity: VideoStreamingActivity,
                         factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>): IVideoStreamingNavigationViewModel {
        return ViewModelProvider(activity, factory).get(VideoStreamingSupervisorViewModelImpl::class.java)
    }

}
