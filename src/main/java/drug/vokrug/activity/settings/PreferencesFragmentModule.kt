/*
 * Dagger module that generates Android injectors for the settings activity and the main preference
 * fragment, adding BlacklistNavigatorModule to the fragment's subcomponent.
 */
package drug.vokrug.activity.settings

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PreferencesFragmentModule {
    @ContributesAndroidInjector
    abstract fun providePreferenceActivity(): PreferenceFragmentActivity
    @ContributesAndroidInjector(modules = [BlacklistNavigatorModule::class])
    abstract fun providePreferenceFragment(): MainPreferenceFragment
}
