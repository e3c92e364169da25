/*
 * Registers a Dagger Android subcomponent for ChooseImagesBottomSheetFragment and installs a
 * nested module that builds the fragment's navigator from the fragment itself and the preference
 * use cases.
 */
package drug.vokrug.widget.chooseimages.di

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment

@Module
abstract class ChooseImagesBottomSheetFragmentModule {

    @ContributesAndroidInjector(modules = [ChooseImagesNavigatorModule::class])
    abstract fun contributeFragment() : ChooseImagesBottomSheetFragment

    @Module
    class ChooseImagesNavigatorModule {

        /**
         * Unscoped, so each injection request builds a new navigator tied to the fragment being
         * injected.
         */
        @Provides
        fun getNavigator(fragment: ChooseImagesBottomSheetFragment, prefsUseCases: IPrefsUseCases) =
            ChooseImagesNavigator(fragment, prefsUseCases)

    }
}
