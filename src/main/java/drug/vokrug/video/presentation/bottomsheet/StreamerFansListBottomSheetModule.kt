/*
 * Lets Dagger inject StreamerFansListBottomSheet, with StreamerFansViewModelModule installed in
 * the sheet's injector so its view model can be provided.
 */
package drug.vokrug.video.presentation.bottomsheet

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.rating.StreamerFansViewModelModule

@Module
abstract class StreamerFansListBottomSheetModule {
    @ContributesAndroidInjector(modules = [
        StreamerFansViewModelModule::class
    ])
    abstract fun contributeBottomSheet(): StreamerFansListBottomSheet
}
