/*
 * Provides IStreamerFansViewModel for StreamerFansListBottomSheet through a ViewModelProvider
 * scoped to that sheet, so repeated requests from the same sheet get the same instance. It also
 * provides the stream id as a plain Long read from the sheet's arguments.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet

@Module
class StreamerFansViewModelModule {

    @Provides
    fun provideViewModel(fragment: StreamerFansListBottomSheet, factory: DaggerViewModelFactory<StreamerFansViewModelImpl>): IStreamerFansViewModel =
        ViewModelProvider(fragment, factory).get(StreamerFansViewModelImpl::class.java)

    /**
     * Without arguments, or without the "stream_id" key, this yields 0; the key differs from the
     * "streamId" key used by FansRatingFragment.
     */
    @Provides
    fun provideStreamerId(fragment: StreamerFansListBottomSheet): Long =
            fragment.arguments?.getLong("stream_id") ?: 0
}
