/*
 * Registers a Dagger Android subcomponent so ChooseImagesBottomSheetDialogFragment can receive
 * member injection, with no extra modules installed for it.
 */
package drug.vokrug.widget.chooseimages.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment

@Module
abstract class ChooseImagesBottomSheetDialogFragmentModule {

    @ContributesAndroidInjector()
    abstract fun contributeFragment() : ChooseImagesBottomSheetDialogFragment
}
