/*
 * Lets Dagger build an injector for SearchFilterMainBottomSheetFragment, which calls it from its
 * onAttach.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchFilterMainBottomSheetFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeSearchFilterMainBottomSheetFragment(): SearchFilterMainBottomSheetFragment

}
