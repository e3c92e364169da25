/*
 * A Dagger module that creates the fragment's Android injector, using DrawerBodyViewModelModule,
 * which supplies its injected fields.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DrawerBodyFragmentModule {
    @ContributesAndroidInjector(modules = [DrawerBodyViewModelModule::class])
    abstract fun getFragment(): DrawerBodyFragment
}
