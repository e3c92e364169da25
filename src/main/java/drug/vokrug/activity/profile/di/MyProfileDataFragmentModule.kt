/*
 * Registers a Dagger Android injector for MyProfileDataFragment whose subcomponent can build a
 * ChooseImagesNavigator from the fragment itself and the preferences use cases.
 */
package drug.vokrug.activity.profile.di

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import drug.vokrug.activity.profile.MyProfileDataFragment
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator

@Module
abstract class MyProfileDataFragmentModule {

    @Module
    class ChooseImagesNavigatorModule {
        /**
         * The provider is unscoped, so each injection gets a new navigator.
         */
        @Provides
        fun getNavigator(fragment: MyProfileDataFragment, prefsUseCases: IPrefsUseCases): ChooseImagesNavigator =
            ChooseImagesNavigator(fragment, prefsUseCases)
    }

    @ContributesAndroidInjector(modules = [ChooseImagesNavigatorModule::class])
    abstract fun myProfileDataFragment(): MyProfileDataFragment
}
