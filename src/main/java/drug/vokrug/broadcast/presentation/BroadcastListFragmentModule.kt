/*
 * This Dagger module generates an Android injector for BroadcastListFragment that includes
 * BroadcastListPresenterModule's bindings.
 */
package drug.vokrug.broadcast.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastListFragmentModule {

    @ContributesAndroidInjector(modules = [BroadcastListPresenterModule::class])
    abstract fun contributeBroadcastListFragment(): BroadcastListFragment
}
