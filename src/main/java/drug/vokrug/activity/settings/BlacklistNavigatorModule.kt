/*
 * Dagger module that supplies IBlackListNavigator as a new BlackListNavigatorImpl on each
 * provision.
 */
package drug.vokrug.activity.settings

import dagger.Module
import dagger.Provides
import drug.vokrug.activity.blacklist.BlackListNavigatorImpl
import drug.vokrug.blacklist.IBlackListNavigator

@Module
class BlacklistNavigatorModule {
    @Provides
    fun provideBlacklistNavigator(): IBlackListNavigator {
        return BlackListNavigatorImpl()
    }
}
