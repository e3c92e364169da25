/*
 * Registers a Dagger Android subcomponent so StorageAccessBottomSheet can receive member
 * injection, with no extra modules.
 */
package drug.vokrug.widget.chooseimages.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet

@Module
abstract class StorageAccessBottomSheetModule {

    @ContributesAndroidInjector()
    abstract fun provideFragment(): StorageAccessBottomSheet
}
