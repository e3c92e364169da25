/*
 * Wraps the shared notification use cases for app-wide use. It sets up channels and interfaces,
 * forwards push payloads with avatar image flows, and removes or cancels notifications. It also
 * builds the launch intent when a notification is tapped. setDataToIntent reads the tapped
 * intent's extras and copies the bundle, a source, the push type and a stat key onto the launch
 * intent. It takes the launch URI from a bundle deeplink if there is one, otherwise from the
 * notification type. Shortcut badge updates are subscribed in raiseCommonNotifications and kept in
 * compositeDisposable until destroy clears it.
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import drug.vokrug.UIScheduler
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.ShortcutState
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.system.IShortcutUseCases

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

class NotificationsAppScopeUseCases @Inject constructor(
        private val context: Context,
        private val shortcutComponent: IShortcutUseCases,
        private val notificationsUseCases: INotificationsUseCases,
        private val deepLinkUseCases: IDeepLinkUseCases
) : IDestroyable {

    /**
     * Holds the shortcut-state subscription made by handleShortcuts; destroy clears it, which
     * disposes that subscription.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Pieces of the stat key built by getStatNameExtra; TAG only labels the verbose log lines.
     */
    companion object {
        private const val TAG = "PUSH"
        private const val NOTIFICATION = "notifi."
        private const val PUSH = "push."
        private const val ONLINE = "online."
        private const val HEAP = "heap"
    }

    /**
     * Channels are created before the common interfaces are initialised, and only then does
     * handleShortcuts start forwarding shortcut states.
     */
    fun raiseCommonNotifications() {
        notificationsUseCases.initChannels()
        InitNotificationsInterfacesHelper.initCommonInterfaces(context, notificationsUseCases)
        handleShortcuts()
    }

    fun raiseUserNotifications(isTestGroup: Boolean) {
        InitNotificationsInterfacesHelper.initUserInterfaces(context, notificationsUseCases, isTestGroup)
    }

    fun enableNotifications(enable: Boolean) {
        notificationsUseCases.setEnableNotifications(enable)
    }

    /**
     * The user push is resolved from the payload first so that its avatar can be wrapped in
     * NotificationImageFlows and stored together with the data and the sent time.
     */
    fun addPush(sentTime: Long, data: Map<String, String>) {
        Log.v(TAG, "notify addNotification from bundle ${data.keys}")

        val userPush = notificationsUseCases.getUserPush(data)
        val flows = NotificationImageFlows(NotificationAvatarAccessHelper.getUserAvatar(context, userPush))
        notificationsUseCases.setPushData(data, sentTime, flows)
    }

    fun removeNotifications(type: NotificationTypes) {
        Log.v(TAG, "notify removeNotifications for type $type")
        // The enum's name is the string key passed to the shared use cases, here and in
        // removeNotification.
        notificationsUseCases.deleteAllForType(type.name)
    }

    fun removeNotification(type: NotificationTypes, uniqueId: Long) {
        Log.v(TAG, "notify removeNotification for type $type uniqueId $uniqueId")
        notificationsUseCases.deleteNotification(type.name, uniqueId)
    }

    fun cancelNotification(notificationId: Int) {
        notificationsUseCases.cancelNotification(notificationId)
    }

    /**
     * Adds a notification with the single given text. The stat name is stored under the bundle key
     * that getStatNameExtra reads later, so a tap on this notification reports statName instead of
     * a built key.
     */
    fun showRetention(text: String, statName: String) {
        notificationsUseCases.addNotification(texts = listOf(NotificationDataString(text)), bundle = Bundle().apply {
            putString("drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE", statName)
        })
    }

    fun cancelAllNotifications() {
        notificationsUseCases.cancelAllNotifications()
    }

    fun cancelPushNotifications() {
        notificationsUseCases.cancelPushNotifications()
    }

    /**
     * Pairs each setting from the shared use cases with its enum type and server codes. A name
     * that matches no NotificationTypes value falls back to RETENTION and so also gets RETENTION's
     * codes from getServerSettingsCode.
     */
    fun getSettings(): List<Triple<NotificationTypes, NotificationSystemSettings, List<Int>>> {
        val types = NotificationTypes.values()
        return notificationsUseCases.getSettings()
                .map {
                    val type = types.firstOrNull { type -> type.name == it.first } ?: NotificationTypes.RETENTION
                    Triple(type, it.second, getServerSettingsCode(type))
                }
    }

    /**
     * Missing long extras default to 0 and a missing group flag defaults to false; the routing
     * below treats 0 as "no id".
     */
    fun setDataToIntent(launchIntent: Intent, notificationIntent: Intent) {
        val notificationTypeString = notificationIntent.getStringExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA")
        val notificationTypes = NotificationTypes.values().firstOrNull { it.name == notificationTypeString }
        val senderId = notificationIntent.getLongExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", 0)
        val messageId = notificationIntent.getLongExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA", 0)
        val bundle: Bundle? = notificationIntent.getBundleExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_BUNDLE_EXTRA")
        val pushType = notificationIntent.getStringExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE")
        val groupMessages = notificationIntent.getBooleanExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_GROUP_EXTRA", false)

        launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_BUNDLE", bundle)
        // A non-null push type marks the tap as coming from a push, otherwise from a local
        // notification; the same test picks the push or online part of the stat key.
        launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_SOURCE", if (pushType != null) IDeepLinkUseCases.Source.PUSH.value else IDeepLinkUseCases.Source.NOTIFICATION.value)
        if (pushType != null) launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_PUSH_TYPE", pushType)
        // No stat key is added when the type string matches no enum value.
        notificationTypes?.let { launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY", getStatNameExtra(it, pushType != null, bundle)) }

        // An explicit deeplink in the bundle always wins over the type-based routing below.
        if (bundle != null && bundle.containsKey("deeplink")) {
            launchIntent.data = Uri.parse(bundle.getString("deeplink"))
        } else {
            launchIntent.data = when (notificationTypes) {
                NotificationTypes.CHAT,
                NotificationTypes.CHAT_WITH_STRANGE,
                NotificationTypes.CHAT_TO_TOP,
                NotificationTypes.VOTE,
                NotificationTypes.PRESENT -> {
                    // Vote and present pushes, or a bundle with dialog set to "true", count as a
                    // games dialog and skip the group-chat branch even when a message id is
                    // present.
                    val isGamesDialog = (bundle?.getString("dialog") == "true"
                            || (pushType == NotificationTypes.VOTE.name || pushType == NotificationTypes.PRESENT.name))
                    // Grouped messages open the chat list first, then a positive message id opens
                    // the group chat, then a positive sender opens the dialog. For example,
                    // messageId 5 and senderId 7, not grouped and not games, give the group-chat
                    // link. With no ids the URI is null.
                    if (groupMessages) {
                        deepLinkUseCases.getChatsDeepLink()
                    } else if (messageId > 0 && !isGamesDialog) {
                        deepLinkUseCases.getGroupChatDeepLink(messageId)
                    } else if (senderId > 0) {
                        deepLinkUseCases.getDialogDeepLink(senderId)
                    } else null
                }

                NotificationTypes.FRIENDSHIP_REQUEST -> {
                    deepLinkUseCases.getFriendsListDeepLink()
                }

                NotificationTypes.GUEST -> {
                    deepLinkUseCases.getGuestsDeepLink()
                }

                NotificationTypes.USER_NEARBY -> {
                    deepLinkUseCases.getProfileDeepLink(senderId)
                }

                NotificationTypes.CASINO_INVITE -> {
                    // A missing invite id is passed on as an empty string.
                    val inviteCode = bundle?.getString("inviteToCasinoServerId") ?: ""
                    deepLinkUseCases.getCasinoDeepLink(inviteCode)
                }

                NotificationTypes.VIDEO_STREAM -> {
                    // A missing stream id becomes 0L.
                    val streamId = bundle?.getString("videoStreamId")?.toLong() ?: 0L
                    deepLinkUseCases.getVideoStreamDeepLink(streamId, senderId)
                }

                NotificationTypes.NEW_FAMILIAR -> {
                    deepLinkUseCases.getProfileDeepLink(senderId)
                }

                NotificationTypes.NOTIFIER -> {
                    deepLinkUseCases.getProfileDeepLink(senderId)
                }

                NotificationTypes.NOTICE_REPLY -> {
                    val regionCode = bundle?.getString("noticeRegionCode") ?: ""
                    val theme = bundle?.getString("noticeTheme") ?: ""
                    val noticeId = bundle?.getString("noticeId") ?: ""
                    deepLinkUseCases.getNoticeReplyDeepLink(regionCode, theme, noticeId)
                }

                NotificationTypes.NEWS_CONTENT,
                NotificationTypes.NEWS_CONTENT_LIKE -> {
                    // Grouped or senderless news opens the news feed; otherwise the detail link
                    // uses the sender and message ids.
                    if (groupMessages || senderId == 0L) {
                        deepLinkUseCases.getNewsDeepLink()
                    } else {
                        deepLinkUseCases.getNewsDetailDeepLink(senderId, messageId)
                    }
                }

                NotificationTypes.EVENTS -> {
                    deepLinkUseCases.getNewsDeepLink()
                }

                NotificationTypes.NEWS_COMMENT -> {
                    if (groupMessages || senderId == 0L) {
                        deepLinkUseCases.getNewsDeepLink()
                    } else {
                        deepLinkUseCases.getNewsDetailDeepLink(senderId, messageId)
                    }
                }

                NotificationTypes.QUEST_COMPLETED -> {
                    // The tap is counted in statistics here, while the URI is being built.
                    UnifyStatistics.clientTapCasinoQuestReward()
                    deepLinkUseCases.getWalletFreeDeepLink()
                }

                NotificationTypes.RETENTION -> {
                    // Retention notifications open a profile only when a positive sender id is
                    // present; otherwise the URI is null.
                    if (senderId > 0) deepLinkUseCases.getProfileDeepLink(senderId)
                    else null
                }

                else -> null
            }
        }
    }

    fun enableOnlyAppNotification(enable: Boolean) {
        notificationsUseCases.setEnableOnlyAppNotification(enable)
    }

    /**
     * Destroys the shared use cases and disposes the shortcut subscription.
     */
    override fun destroy() {
        notificationsUseCases.destroy()
        compositeDisposable.clear()
    }

    /**
     * Each shortcut state is applied on the UI thread: INCREASE bumps the badge, SET shows the
     * given count and REMOVE clears it. Stream errors go to handleThrowable.
     */
    private fun handleShortcuts() {
        notificationsUseCases.shortcutStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    when (it.type) {
                        ShortcutState.Type.INCREASE -> shortcutComponent.increaseShortcutNotification()
                        ShortcutState.Type.SET -> shortcutComponent.showShortcutNotification(it.count)
                        ShortcutState.Type.REMOVE -> shortcutComponent.removeShortcutNotification()
                    }
                }, {
                    handleThrowable(it)
                }).storeToComposite(compositeDisposable)
    }

    /**
     * A stat source stored in the bundle, such as the one showRetention stores, is used as is,
     * with null becoming empty. Otherwise the key is notifi. plus push. or online. plus the
     * lowercase type name, with APP_NOTIFICATION mapped to heap. For example, CHAT from a push
     * gives notifi.push.chat.
     */
    private fun getStatNameExtra(type: NotificationTypes, fromPush: Boolean, bundle: Bundle?): String {
        return if (bundle != null && bundle.containsKey("drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE")) {
            bundle.getString("drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE") ?: ""
        } else {
            val statName = (if (type == NotificationTypes.APP_NOTIFICATION) HEAP else type.name.toLowerCase(Locale.ROOT))
            NOTIFICATION + (if (fromPush) PUSH else ONLINE) + statName
        }
    }

    // Server setting codes are keyed by the enum's declaration order
    private fun getServerSettingsCode(type: NotificationTypes): List<Int> {
        // Ordinals without a case give an empty list; for example, the type declared second
        // (ordinal 1) maps to three codes.
        return when (type.ordinal) {
            1 -> listOf(17, 18, 19)
            5 -> listOf(20)
            6 -> listOf(27)
            11 -> listOf(32)
            10 -> listOf(151)
            13 -> listOf(154)
            14 -> listOf(21)
            15 -> listOf(22)
            else -> emptyList()
        }
    }
}
