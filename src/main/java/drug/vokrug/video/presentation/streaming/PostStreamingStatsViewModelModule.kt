/*
 * Dagger module for the post-stream stats fragment: it provides the stats view model and the
 * stream id taken from the fragment arguments.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment
import javax.inject.Named

@Module
class PostStreamingStatsViewModelModule(){

    @Provides
    fun provideViewModelInterface(
        fragment: PostStreamingStatsFragment,
        factory: DaggerViewModelFactory<StreamingStatsViewModelImpl>
    ): IStreamingStatsViewModel {
        // Scoped to the host activity and created through the Dagger factory, so other fragments
        // of that activity get this same instance.
        return ViewModelProviders.of(fragment.requireActivity(), factory).get(StreamingStatsViewModelImpl::class.java)
    }

    @Provides
    @Named("streamId")
    fun provideStreamId(fragment: PostStreamingStatsFragment): Long {
        // Yields 0 when there are no arguments (the elvis) or no stream_id key, because
        // Bundle.getLong defaults to 0.
        return fragment.arguments?.getLong("stream_id") ?: 0
    }
}
