/*
 * Makes ChatSettingsFragment injectable through a generated subcomponent that installs
 * ChatSettingsModule.
 */
package drug.vokrug.messaging.group

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatSettingsFragmentModule {

    @ContributesAndroidInjector(modules = [ChatSettingsModule::class])
    abstract fun getFragment(): ChatSettingsFragment
}
