/*
 * Dagger module that contributes an Android injector for StreamViewerFansListBottomSheet,
 * installing ViewerFansViewModelModule so its bindings are available when the sheet is injected.
 */
package drug.vokrug.video.presentation.bottomsheet

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.rating.ViewerFansViewModelModule

@Module
abstract class StreamViewerFansListBottomSheetModule {
    @ContributesAndroidInjector(modules = [
        ViewerFansViewModelModule::class
    ])
    abstract fun contributeBottomSheet(): StreamViewerFansListBottomSheet
}
