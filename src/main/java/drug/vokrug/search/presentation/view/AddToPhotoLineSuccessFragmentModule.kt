/*
 * Dagger module that generates an Android injector for AddToPhotoLineSuccessFragment, used by its
 * onAttach.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddToPhotoLineSuccessFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeAddToPhotoLineSuccessFragmentModule(): AddToPhotoLineSuccessFragment
}
