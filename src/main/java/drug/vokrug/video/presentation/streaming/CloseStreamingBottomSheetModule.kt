/*
 * Registers CloseStreamingBottomSheet for dagger-android injection, with its view model module
 * installed.
 */
package drug.vokrug.video.presentation.streaming

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CloseStreamingBottomSheetModule {

    @ContributesAndroidInjector(modules = [CloseStreamingBSViewModelModule::class])
    abstract fun contributeBottomSheet(): CloseStreamingBottomSheet
}
