/*
 * Dagger module supplying the controls view model by fetching
 * VideoStreamingSupervisorViewModelImpl from the activity's ViewModel store through the injected
 * factory, so fragments of one activity share an instance.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module()
class VideoStreamingControlsFragmentViewModelModule {
    @Provides()
    fun provideViewModelInterface(fragment: VideoStreamingControlsFragment, factory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>): IVideoStreamingControlsViewModel = ViewModelProviders.of(fragment.requireActivity(), factory).get(VideoStreamingSupervisorViewModelImpl::class.java)
}
