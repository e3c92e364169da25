/*
 * Dagger module that generates an Android injector for FeatureProfileBottomSheetFragment, which
 * its onAttach uses.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FeatureProfileBottomSheetFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeFeatureProfileBottomSheetFragment(): FeatureProfileBottomSheetFragment
}
