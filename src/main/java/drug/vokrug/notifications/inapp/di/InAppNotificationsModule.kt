/*
 * Dagger module that binds the user-scoped InAppNotificationsUseCases to its interface, so
 * injections within the user graph share one instance.
 */
package drug.vokrug.notifications.inapp.di

import dagger.Binds
import dagger.Module
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.inapp.domain.InAppNotificationsUseCases

@Module
internal abstract class InAppNotificationsModule {
    @Binds
    abstract fun provideInAppNotificationsUseCases(useCases: InAppNotificationsUseCases): IInAppNotificationsUseCases
}
