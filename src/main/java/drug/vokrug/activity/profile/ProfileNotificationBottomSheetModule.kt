/*
 * Lets Dagger Android inject ProfileNotificationBottomSheet, with the view model module installed
 * in its subcomponent.
 */
package drug.vokrug.activity.profile

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileNotificationBottomSheetModule {
    @ContributesAndroidInjector(modules = [ ProfileNotificationBottomSheetViewModelModule::class ])
    abstract fun provideProfileNotificationBottomSheet(): ProfileNotificationBottomSheet
}
