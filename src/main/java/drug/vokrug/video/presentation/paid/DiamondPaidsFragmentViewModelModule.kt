/*
 * Supplies the diamond fragment's subcomponent with its view model and the stream id, read from
 * the fragment's arguments.
 */
package drug.vokrug.video.presentation.paid

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class DiamondPaidsFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: VideoStreamDiamondPaidFragment,
            factory: DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>): IVideoStreamDiamondPaidFragmentViewModel {
        // Scoping to the fragment returns the same Impl instance for as long as the fragment's
        // ViewModelStore lives.
        return ViewModelProviders.of(fragment, factory)
            .get(VideoStreamDiamondPaidFragmentViewModelImpl::class.java)
    }

    @Provides
    fun provideStreamId(fragment: VideoStreamDiamondPaidFragment): Long {
        // Yields 0 both when arguments are null and when the key is absent.
        return fragment.arguments?.getLong("BUNDLE_STREAM_ID", 0) ?: 0
    }

}
