/*
 * Dagger module that generates an Android injector for AddToPhotoLineBottomSheetFragment, which
 * onAttach relies on.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddToPhotoLineBottomSheetFragmentModule {

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeAddToPhotoLineBottomSheetFragment(): AddToPhotoLineBottomSheetFragment
}
