/*
 * Dagger module for the post-stream screen. It gets the view model from the fragment's
 * ViewModelProvider through the Dagger factory, and supplies the stream id that the view model's
 * constructor needs.
 */
package drug.vokrug.video

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class PostStreamViewerViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: PostStreamViewerFragment,
        factory: DaggerViewModelFactory<PostStreamViewerViewModel>
    ): IPostStreamViewerViewModel = ViewModelProvider(
        fragment,
        factory
    ).get(PostStreamViewerViewModel::class.java)

    @Provides
    fun provideStreamId(fragment: PostStreamViewerFragment): Long = fragment.arguments?.getLong("stream_id") ?: -1L
}
