/*
 * Supplies VideoStreamingMainFragment with its navigation view-model interface, backed by
 * VideoStreamingSupervisorViewModelImpl.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Suppress("UNUSED")
@Module
class VideoStreamingMainFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: VideoStreamingMainFragment,
            factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>
    ): IVideoStreamingNavigationViewModel {
        // Scoping to the activity makes every fragment in it get the same instance.
        return ViewModelProviders.of(fragment.requireActivity(), factory).get(VideoStreamingSupervisorViewModelImpl::class.java)
    }
}
