/*
 * Supplies VideoStreamingFragment with its view-model interface, backed by
 * VideoStreamingSupervisorViewModelImpl.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Suppress("UNUSED")
@Module
class VideoStreamingViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: VideoStreamingFragment,
            factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>
    ): IVideoStreamingViewModel {
        // Activity scope shares this instance with the main fragment's navigation interface.
        return ViewModelProviders.of(fragment.requireActivity(), factory).get(VideoStreamingSupervisorViewModelImpl::class.java)
    }
}
