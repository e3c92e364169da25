/*
 * Wires the push-notification domain into Dagger. Its domain interfaces are bound to this app's
 * implementations, and crash reports are routed to CrashCollector. It also provides a few plain
 * values: the receiver class, a channel id string and an LED colour.
 */
package drug.vokrug.system.component.notification.notifications.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.crash.CrashCollector
import drug.vokrug.notifications.push.domain.ICrashConsumer
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationInterface
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl
import drug.vokrug.receivers.NotificationActionsReceiver
import drug.vokrug.system.component.notification.notifications.domain.InitNotificationsInterfacesHelper
import drug.vokrug.system.component.notification.notifications.domain.NotificationsLocalisationProvider

@Module
class NotificationsModule {

    @Provides
    fun getLocalisationProvider(): ILocalisationProvider =
            NotificationsLocalisationProvider()

    @Provides
    fun getDefaultNotificationInterface(): NotificationInterface =
            InitNotificationsInterfacesHelper.getDefaultInterface()

    @Provides
    fun getCrushConsumer(): ICrashConsumer =
            object : ICrashConsumer {
                override fun logThrowable(th: Throwable) {
                    CrashCollector.logException(th)
                }
            }

    @Provides
    fun getNotificationUseCases(impl: NotificationsUseCasesImpl): INotificationsUseCases =
            impl

    @Provides
    fun getActionReceiverClazz(): Class<*> =
            NotificationActionsReceiver::class.java

    @Provides
    fun getChannelId(): String =
            "com.mocomedia.drugvokrug."

    @Provides
    fun getLedColor(): Int =
        0xff_00_ff_00.toInt() //Green
}
