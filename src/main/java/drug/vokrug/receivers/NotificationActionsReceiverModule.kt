/*
 * Lets Dagger build the injector that AndroidInjection.inject uses for the receiver.
 */
package drug.vokrug.receivers

import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class NotificationActionsReceiverModule {

    @ContributesAndroidInjector
    abstract fun contributeReceiver(): NotificationActionsReceiver
}
