/*
 * Supplies the fragment's dependencies inside its injector subcomponent: the view model, the
 * stream id and streamer flag from the fragment arguments, and a command navigator. Both view
 * models come from ViewModelProviders with a Dagger factory, so later requests from the same owner
 * return the same instance.
 */
package drug.vokrug.video.presentation.paid

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator

@Module
class TtsPaidsFragmentViewModelModule {

    /**
     * The owner is the fragment, so this view model lives as long as the fragment and is handed
     * out only through its interface.
     */
    @Provides
    fun provideViewModelInterface(fragment: VideoStreamTtsPaidFragment,
                                  factory: DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>
    ) : IVideoStreamTtsPaidFragmentViewModel =
            ViewModelProviders.of(fragment, factory).get(VideoStreamTtsPaidFragmentViewModelImpl::class.java)

    /**
     * Gives 0 when the fragment has no arguments or the key is absent.
     */
    @Provides
    fun provideStreamId(fragment: VideoStreamTtsPaidFragment): Long = fragment.arguments?.getLong("BUNDLE_STREAM_ID", 0) ?: 0L

    /**
     * Gives false when the fragment has no arguments or the key is absent.
     */
    @Provides
    fun provideIsForStreamer(fragment: VideoStreamTtsPaidFragment): Boolean = fragment.arguments?.getBoolean("BUNDLE_IS_FOR_STREAMER") ?: false

    // The navigator is shared through the activity scope
    @Provides
    fun provideCommandNavigator(fragment: VideoStreamTtsPaidFragment,
                                factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator = ViewModelProviders.of(fragment.requireActivity(), factory).get(CommandNavigatorViewModel::class.java)
}
