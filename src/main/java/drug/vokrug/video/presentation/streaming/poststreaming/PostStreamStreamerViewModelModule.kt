/*
 * Supplies the post-stream fragment's dependencies. It provides the streamer ViewModel scoped to
 * the fragment, and a CommandNavigatorViewModel scoped to the hosting activity that is exposed as
 * both ICommandNavigator and INavigationCommandProvider. It also supplies the stream id read from
 * the fragment's arguments. Both navigator bindings fetch from the same activity ViewModel store,
 * so the navigator side and the command-provider side share one instance.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class PostStreamStreamerViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<PostStreamStreamerViewModel>
    ): IPostStreamStreamerViewModel {
        // Scoped to the fragment's ViewModel store, so the same instance is returned while the
        // fragment stays alive.
        return ViewModelProvider(fragment, factory)
            .get(PostStreamStreamerViewModel::class.java)
    }

    @Provides
    fun provideCommandNavigator(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>,
    ): ICommandNavigator = provideCommandNavigatorViewModel(fragment, factory)

    @Provides
    fun provideCommandsProvider(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>,
    ): INavigationCommandProvider = provideCommandNavigatorViewModel(fragment, factory)

    /**
     * Yields 0 when the arguments are null, and Bundle.getLong also returns 0 when the key is
     * absent.
     */
    @Provides
    fun provideStreamId(fragment: PostStreamStreamerFragment) = fragment.arguments?.getLong("stream_id") ?: 0L

    /**
     * requireActivity throws if the fragment is not attached, so these providers only work while
     * the fragment has an activity.
     */
    private fun provideCommandNavigatorViewModel(
        fragment: PostStreamStreamerFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>,
    ) = ViewModelProviders
        .of(fragment.requireActivity(), factory)
        .get(CommandNavigatorViewModel::class.java)
}
