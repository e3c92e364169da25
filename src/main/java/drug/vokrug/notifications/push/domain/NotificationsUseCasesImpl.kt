/*
 * Implements INotificationsUseCases over an InternalNotificationsUseCases built from the default
 * shared preferences and the constructor values, and most methods simply forward to it. At
 * construction it turns the default interface into a system strategy, but that strategy is
 * registered only when initChannels is called. Later interfaces become strategies numbered by the
 * current strategy count. Local notifications and parsed push payloads both become
 * NotificationDataWithImageFlows and pass through the private addNotification, which drops them
 * while enable is false. Shortcut state and app notifications are exposed as the internal object's
 * processors.
 */
package drug.vokrug.notifications.push.domain

import android.app.Notification
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import io.reactivex.Flowable
import javax.inject.Inject

class NotificationsUseCasesImpl @Inject constructor(
    context: Context,
    private val localisationProvider: ILocalisationProvider,
    crashConsumer: ICrashConsumer,
    actionReceiverClazz: Class<*>,
    channelId: String,
    defaultNotificationInterface: NotificationInterface,
    ledColor: Int
): INotificationsUseCases {
    /**
     * Built with strategiesCount 0, and its type becomes the fallback for notifications added with
     * an empty type.
     */
    private val systemStrategy = defaultNotificationInterface.toStrategy(
        strategiesCount = 0,
        localisationProvider = localisationProvider
    )
    private val internalNotificationsUseCases: InternalNotificationsUseCases
    /**
     * Declared above the init block on purpose: Kotlin runs property initializers and init blocks
     * in declaration order, so moving this line below init would hand an uninitialised value to
     * the internal use cases.
     */
    private val defaultStrategyType = systemStrategy.type
    /**
     * Public and also set through setEnableNotifications; it gates only adding notifications,
     * never deleting or cancelling them.
     */
    var enable = true

    init {
        internalNotificationsUseCases = InternalNotificationsUseCases(
            preference = PreferenceManager.getDefaultSharedPreferences(context),
            channelId = channelId,
            crashConsumer = crashConsumer,
            defaultStrategyType = defaultStrategyType,
            localisationProvider = localisationProvider,
            context = context,
            actionReceiverClazz = actionReceiverClazz,
            ledColor = ledColor
        )
    }

    /**
     * The constructor never registers the system strategy itself; this call does, so it should run
     * before strategies are looked up.
     */
    override fun initChannels() {
        internalNotificationsUseCases.addStrategy(systemStrategy, localisationProvider)
    }

    override fun setEnableOnlyAppNotification(enable: Boolean) = internalNotificationsUseCases.setEnableOnlyAppNotification(enable)

    /**
     * The count is read before the new strategy is added, so with one strategy already in the map
     * the new one receives 1.
     */
    override fun addNotificationInterface(notificationInterface: NotificationInterface) {
        val strategy = notificationInterface.toStrategy(
            strategiesCount = internalNotificationsUseCases.strategies.size,
            localisationProvider = localisationProvider
        )
        internalNotificationsUseCases.addStrategy(strategy, localisationProvider)
    }

    override fun deleteNotification(type: String, uniqueId: Long) = internalNotificationsUseCases.deleteNotification(type, uniqueId)

    override fun deleteAllForType(type: String) = internalNotificationsUseCases.deleteAllForType(type)

    override fun cancelAllNotifications() = internalNotificationsUseCases.cancelAllNotifications()

    override fun cancelPushNotifications() = internalNotificationsUseCases.cancelPushNotifications()

    override fun update(type: String) = internalNotificationsUseCases.update(type)

    override fun addNotification(
        type: String,
        texts: List<NotificationDataString>,
        title: String,
        user: NotificationUser?,
        uniqueId: Long,
        notificationImageFlows: NotificationImageFlows,
        bundle: Bundle,
        count: Int
    ) {
        // These are the same types that PushParser treats as silent when a push has no sound flag,
        // so local and push notifications of these types behave alike.
        val isPrivateNotification = type in listOf(
            NotificationTypes.NEW_FAMILIAR.name,
            NotificationTypes.USER_NEARBY.name,
            NotificationTypes.NOTIFIER.name,
            NotificationTypes.FRIENDSHIP_REQUEST.name,
            NotificationTypes.GUEST.name,
            NotificationTypes.NEWS_COMMENT.name,
            NotificationTypes.NEWS_CONTENT_LIKE.name
        )
        // An empty type is mapped to the system strategy's type.
        val localizedType = if (type.isEmpty()) { defaultStrategyType } else { type }
        val notificationData = NotificationData(
            type = localizedType,
            uniqueId = uniqueId,
            user = user,
            title = title,
            counter = count,
            texts = texts,
            bundle = bundle,
            silent = isPrivateNotification
        )
        addNotification(NotificationDataWithImageFlows(notificationData, notificationImageFlows))
    }

    /**
     * Both addNotification overloads and setPushData pass through here, so a single check of
     * enable covers local and push notifications alike.
     */
    private fun addNotification(notificationDataWithImage: NotificationDataWithImageFlows) {
        if (!enable) return
        internalNotificationsUseCases.addNotification(notificationDataWithImage)
    }

    override fun getUserPush(data: Map<String, String>): NotificationUser = PushParser.getUser(data)

    override fun cancelNotification(notificationId: Int) = internalNotificationsUseCases.cancelNotification(notificationId)

    override fun setPushData(
        data: Map<String, String>,
        sentTime: Long,
        imageFlows: NotificationImageFlows
    ) {
        // A payload whose type matches no registered strategy produces null and is dropped with no
        // further action.
        val notification = PushParser.getNotificationData(data, internalNotificationsUseCases.strategies, sentTime) ?: return
        addNotification(NotificationDataWithImageFlows(notification, imageFlows))
    }

    override fun setEnableNotifications(enable: Boolean) {
        this.enable = enable
    }

    override fun shortcutStateFlow(): Flowable<ShortcutState> = internalNotificationsUseCases.shortcutStateProcessor

    override fun appNotificationFlow(): Flowable<Pair<Int, Notification>> = internalNotificationsUseCases.appNotificationProcessor

    override fun destroy() = internalNotificationsUseCases.destroy()

    /**
     * Strategies with no preference keys are skipped, and each remaining one yields its type
     * paired with its system settings.
     */
    override fun getSettings(): List<Pair<String, NotificationSystemSettings>> {
        return internalNotificationsUseCases.strategies.values
            .filter { it.systemSettings.preferenceKeys.isNotEmpty() }
            .map { it.type to it.systemSettings }
    }

    /**
     * An unknown type yields false rather than an error.
     */
    override fun isPushNotificationEnabled(type: String): Boolean {
        return internalNotificationsUseCases.getStrategy(type)?.let {
            internalNotificationsUseCases.isNotificationEnabled(it)
        } ?: false
    }
}
