/*
 * Dagger module that supplies, for a StreamChatFragment, its chat view model and the stream and
 * user ids read from that fragment's arguments.
 */
package drug.vokrug.video.presentation.chat

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

import javax.inject.Named

@Module
class StreamChatViewModelModule {

    /**
     * ViewModelProviders scopes the instance to the fragment, so injections for the same fragment
     * share one StreamChatViewModelImpl while it lives.
     */
    @Provides
    fun provideViewModelInterface(
        fragment: StreamChatFragment,
        factory: DaggerViewModelFactory<StreamChatViewModelImpl>
    ): IStreamChatViewModel =
        ViewModelProviders.of(fragment, factory).get(StreamChatViewModelImpl::class.java)

    @Provides
    @Named("streamId")
    fun provideStreamId(fragment: StreamChatFragment): Long {
        // Missing arguments give 0 through the elvis operator, and getLong also returns 0 when the
        // key is absent.
        return fragment.arguments?.getLong("drug.vokrug.video.presentation.bundle_stream_id") ?: 0
    }

    @Provides
    @Named("userId")
    fun provideUserId(fragment: StreamChatFragment): Long {
        return fragment.arguments?.getLong("drug.vokrug.video.presentation.chat.BUNDLE_USER_ID") ?: 0
    }
}
