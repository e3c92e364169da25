/*
 * Dagger module for a StreamMessagePanelFragment. It supplies the panel view model scoped to that
 * fragment and the stream id from its arguments. It also exposes one CommandNavigatorViewModel,
 * scoped to the hosting activity, as both the command provider and the navigator.
 */
package drug.vokrug.video.presentation.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class StreamMessagePanelFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: StreamMessagePanelFragment,
        factory: DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>
    ): IStreamMessagePanelFragmentViewModel =
        ViewModelProvider(fragment, factory).get(StreamMessagePanelFragmentViewModelImpl::class.java)

    /**
     * This Long is bound without a qualifier under the key BUNDLE_STREAM_ID; missing arguments or
     * a missing key give 0.
     */
    @Provides
    fun provideStreamId(fragment: StreamMessagePanelFragment): Long {
        return fragment.arguments?.getLong("BUNDLE_STREAM_ID") ?: 0
    }

    /**
     * The same activity-scoped instance backs this binding and provideCommandNavigator, so
     * commands sent through one reach the other.
     */
    @Provides
    fun provideNavigationCommandProvider(
        fragment: StreamMessagePanelFragment
    ): INavigationCommandProvider =
        fragment.getCommandNavigatorViewModel()

    @Provides
    fun provideCommandNavigator(
        fragment: StreamMessagePanelFragment
    ): ICommandNavigator =
        fragment.getCommandNavigatorViewModel()

    /**
     * requireActivity throws if the fragment is not attached, so these providers must run only
     * after attachment.
     */
    private fun Fragment.getCommandNavigatorViewModel() =
        ViewModelProvider(requireActivity()).get(CommandNavigatorViewModel::class.java)
}
