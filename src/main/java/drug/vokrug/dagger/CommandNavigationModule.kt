/*
 * Binds CommandNavigatorViewModel to both the command-provider and navigator interfaces. Its
 * provider returns the activity's stored view model, so both injections receive the same object.
 */
package drug.vokrug.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
internal abstract class CommandNavigationModule {

    @Binds
    abstract fun bindCommandProvider(navigator: CommandNavigatorViewModel): INavigationCommandProvider

    @Binds
    abstract fun bindNavigator(navigator: CommandNavigatorViewModel): ICommandNavigator
}
