/*
 * Supplies the viewing fragment's bindings: a view model scoped to the fragment and the connection
 * config taken from its arguments.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.ConnectionConfig

@Module
class VideoStreamViewingModule {

    @Provides
    fun provideViewModel(fragment: VideoStreamViewingFragment, factory: DaggerViewModelFactory<VideoStreamViewingViewModelImpl>): IVideoStreamViewingViewModel {
        // ViewModelProvider returns the instance already held in the fragment's store, if there is
        // one. It uses the factory only when no instance exists.
        val viewModel = ViewModelProvider(fragment, factory)
                .get(VideoStreamViewingViewModelImpl::class.java)
        return viewModel
    }

    @Provides
    fun provideConnectionConfig(fragment: VideoStreamViewingFragment): ConnectionConfig? {
        val arguments = fragment.arguments
        return arguments?.getParcelable(VideoStreamViewingFragment.ARGUMENT_CONNECTION_CONFIG)
    }
}
