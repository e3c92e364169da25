/*
 * Registers BroadcastMainFragment for Dagger Android injection, with BroadcastMainPresenterModule
 * supplying its subcomponent bindings.
 */
package drug.vokrug.broadcast.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastMainFragmentModule {

    @ContributesAndroidInjector(modules = [BroadcastMainPresenterModule::class])
    abstract fun contributeBroadcastMainFragment(): BroadcastMainFragment
}
