/*
 * Has Dagger generate an injector for InAppNotificationFragment whose subcomponent also installs
 * the view model module.
 */
package drug.vokrug.notifications.inapp.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class InAppNotificationFragmentModule {

    @ContributesAndroidInjector(modules = [InAppNotificationViewModelModule::class])
    abstract fun contributeFragment(): InAppNotificationFragment

}
