/*
 * Registers a Dagger Android injector for GroupChatMainFragment whose subcomponent includes
 * GroupChatMainPresenterModule.
 */
package drug.vokrug.messaging.group

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GroupChatMainFragmentModule {

    @ContributesAndroidInjector(modules = [GroupChatMainPresenterModule::class])
    abstract fun getFragment(): GroupChatMainFragment
}
