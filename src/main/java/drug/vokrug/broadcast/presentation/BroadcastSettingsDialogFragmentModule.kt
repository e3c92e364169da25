/*
 * Registers BroadcastSettingsFragment for Dagger Android injection, with
 * BroadcastSettingsPresenterModule supplying its subcomponent bindings.
 */
package drug.vokrug.broadcast.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastSettingsDialogFragmentModule {

    @ContributesAndroidInjector(modules = [BroadcastSettingsPresenterModule::class])
    abstract fun broadcastSettingsFragment(): BroadcastSettingsFragment
}
