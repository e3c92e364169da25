/*
 * Gives the paid list fragment's subcomponent its view model and a stream id taken from the
 * fragment's arguments.
 */
package drug.vokrug.video.presentation.paid

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class PaidsFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: VideoStreamPaidFragment,
            factory: DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>): IVideoStreamPaidFragmentViewModel {
        // Bound to the fragment, so later lookups in the same ViewModelStore get the existing
        // Impl.
        return ViewModelProviders.of(fragment, factory)
            .get(VideoStreamPaidFragmentViewModelImpl::class.java)
    }

    @Provides
    fun provideStreamId(fragment: VideoStreamPaidFragment): Long {
        // Null arguments and a missing key both give 0.
        return fragment.arguments?.getLong("BUNDLE_STREAM_ID", 0) ?: 0
    }

}
