/*
 * Provides the close-stream view model to Dagger, scoped to CloseStreamingBottomSheet so that it
 * is kept across that sheet's configuration changes.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class CloseStreamingBSViewModelModule {

    @Provides
    fun provideViewModel(
            fragment: CloseStreamingBottomSheet,
            factory: DaggerViewModelFactory<CloseStreamingBSViewModel>
    ): ICloseStreamingBSViewModel {
        return ViewModelProvider(fragment, factory).get(CloseStreamingBSViewModel::class.java)
    }
}
