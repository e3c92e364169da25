/*
 * Dagger module that makes NotificationStorageDecorator the object injected wherever
 * INotificationStorageDecorator is requested, so Dagger must be able to build that class.
 */
package drug.vokrug.activity.mian.friends

import dagger.Binds
import dagger.Module

import drug.vokrug.INotificationStorageDecorator
import drug.vokrug.system.NotificationStorageDecorator

@Module
abstract class NotificationStorageDecoratorModule {
    @Binds
    abstract fun provideNotificationStorageDecorator(decorator: NotificationStorageDecorator): INotificationStorageDecorator
}
