/*
 * Has Dagger generate an Android injector so the gift chooser bottom sheet receives its
 * dependencies.
 */
package drug.vokrug.video.presentation.bottomsheet

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamGiftsChooseBottomSheetModule {

    @ContributesAndroidInjector
    abstract fun contributeBottomSheet(): StreamGiftsChooseBottomSheet
}
