/*
 * Obtains the view model through a ViewModelProvider scoped to the fragment, and supplies the
 * fragment's arguments as the view model's bundle.
 */
package drug.vokrug.video.presentation.streamslist

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class StreamsListViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: StreamsListFragment,
        factory: DaggerViewModelFactory<StreamsListViewModelImpl>
    ): IStreamsListViewModel {
        return ViewModelProvider(fragment, factory).get(StreamsListViewModelImpl::class.java)
    }

    @Provides
    fun provideBundle(fragment: StreamsListFragment): Bundle = fragment.arguments ?: Bundle()

}
