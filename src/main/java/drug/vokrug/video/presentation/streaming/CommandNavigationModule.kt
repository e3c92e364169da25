/*
 * Dagger module that gives the streaming controls fragment a navigation command provider, backed
 * by a CommandNavigatorViewModel.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class CommandNavigationModule {

    @Provides
    fun provideCommandProvider(
        fragment: VideoStreamingControlsFragment
    ): INavigationCommandProvider {
        // The view model is scoped to the host activity, so fragments of that activity share one
        // instance, and requireActivity throws if the fragment is detached.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }
}
