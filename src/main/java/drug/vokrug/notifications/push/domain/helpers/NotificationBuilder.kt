/*
 * Assembles an Android Notification from NotificationData, up to two bitmaps and a
 * NotificationStrategy that supplies texts, icons, priority, actions and the SharedPreferences
 * keys holding the user's settings. build chooses between a group summary (Android N and later,
 * group data, non-app strategy) and a regular notification. Both paths set an expanded style (big
 * picture, big text or inbox) and a dismiss broadcast to the same receiver class used for actions.
 * Ticker, vibration, lights, sound and high priority are added only when the caller asks for
 * heads-up, and any exception during building is logged and returns null.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.text.SpannableString
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import drug.vokrug.notifications.R
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.SettingTypes
import drug.vokrug.notifications.push.domain.isGroupNotification

class NotificationBuilder(
        private val context: Context,
        private val preference: SharedPreferences,
        private val channelId: String,
        private val actionReceiverClazz: Class<*>,
        private val localisationProvider: ILocalisationProvider,
        private val ledColor: Int
) {

    /**
     * Evaluated once per instance from the running SDK; it gates group summaries and the accent
     * color.
     */
    private val isNAndAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    private fun isCanBundledNotifications() = isNAndAbove

    /**
     * Builds the content (tap) intent for each notification using the same receiver class as the
     * action and dismiss intents.
     */
    private val pendingIntentHelper = PendingIntentHelper(context, actionReceiverClazz)

    fun build(
            nd: NotificationData,
            images: Pair<Bitmap?, Bitmap?>,
            headsUp: Boolean,
            strategy: NotificationStrategy
    ): Notification? {
        // The channel id is the base channelId with the strategy type appended, so each strategy
        // type posts to its own channel.
        val builder = NotificationCompat.Builder(context, channelId + strategy.type)
        return try {
            // Group summaries are built only from Android N; below N, or for app notifications,
            // group data goes through the regular path.
            if (isCanBundledNotifications() && nd.isGroupNotification() && !strategy.isAppNotification) {
                buildGroupNotification(nd, builder, images, strategy)
            } else {
                buildNotification(nd, builder, headsUp, images, strategy)
            }
        } catch (e: Throwable) {
            Log.e("NotificationBuilder", "Failed to build notification", e)
            null
        }
    }

    private fun buildGroupNotification(
            nd: NotificationData,
            builder: NotificationCompat.Builder,
            images: Pair<Bitmap?, Bitmap?>,
            strategy: NotificationStrategy
    ): Notification {
        // The public setting defaults to true when the strategy has no key for it, and it is
        // passed to every text method.
        val publicSetting = getPreference(strategy, SettingTypes.PUBLIC_SETTING, true)
        setStyleContent(nd, strategy, builder, images, publicSetting)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the summary itself stays silent and only the child notifications
            // alert.
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        }
        val bitmap = images.first
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }
        return builder
                .setSmallIcon(strategy.smallIcon)
                .setContentTitle(strategy.title(nd))
                .setGroup(strategy.type)
                .setGroupSummary(true)
                .setContentText(strategy.text(nd, publicSetting))
                .setContentIntent(pendingIntentHelper.buildPendingIntent(nd))
                .setColor(ContextCompat.getColor(context, R.color.text_green))
                .setDeleteIntent(createOnDismissedIntent(nd.notificationId))
                .build()
    }

    private fun buildNotification(
            nd: NotificationData,
            builder: NotificationCompat.Builder,
            headsUp: Boolean,
            images: Pair<Bitmap?, Bitmap?>,
            strategy: NotificationStrategy
    ): Notification {
        val publicSetting = getPreference(strategy, SettingTypes.PUBLIC_SETTING, true)
        builder
                .setSmallIcon(strategy.smallIcon)
                .setContentTitle(strategy.title(nd))
                .setContentText(strategy.text(nd, publicSetting))
        setStyleContent(nd, strategy, builder, images, publicSetting)
        builder.setContentIntent(pendingIntentHelper.buildPendingIntent(nd))
        val bitmap = images.first
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }
        // The accent color is set only from N here, while the group summary sets it
        // unconditionally.
        if (isNAndAbove) {
            builder.color = ContextCompat.getColor(context, R.color.text_green)
        }
        builder.setGroup(strategy.type)
        builder.setWhen(nd.time)

        builder.priority = strategy.priority

        // The badge number takes the larger of the counter and the text count; counter 3 with 5
        // texts shows 5, and a count of 0 or 1 sets no number.
        val count = maxOf(nd.counter, nd.texts.size)
        if (count > 1) {
            builder.setNumber(count)
        }

        if (strategy.autoCancel) {
            builder.setAutoCancel(true)
        }

        // on an update, don't replay the sound unless this is a heads-up notification
        builder.setOnlyAlertOnce(!headsUp)
        // Actions for which NotificationActionBuilder returns null are skipped, so push-originated
        // and group data get no buttons.
        strategy.actions.forEach {
            val action =
                    NotificationActionBuilder.build(context, actionReceiverClazz, localisationProvider, it, nd)
            action?. let { builder.addAction(action) }
        }

        if (headsUp) {
            setUpHeadsUpNotification(nd, strategy, builder, publicSetting)
        }

        // Every regular notification reports its dismissal through the receiver class.
        builder.setDeleteIntent(createOnDismissedIntent(nd.notificationId))
        Log.i("TEST_PUSH_SOUND", "silent = ${nd.silent}")
        // silent is applied only when it is set, and null leaves the builder's default.
        nd.silent?.let { builder.setSilent(it) }
        return builder.build()
    }

    private fun createOnDismissedIntent(notificationId: Int): PendingIntent {
        val intent = Intent(context, actionReceiverClazz)
        intent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", notificationId)
        intent.action = "drug.vokrug.notifications.push.domain.DISMISS_NOTIFICATION_ACTION"
        // Flags are 0 and the request code is the notification id, so an existing PendingIntent
        // for an equal intent is returned as it is, which already carries that same id.
        return PendingIntent.getBroadcast(context.applicationContext, notificationId, intent, 0)
    }

    private fun setUpHeadsUpNotification(
            nd: NotificationData,
            strategy: NotificationStrategy,
            builder: NotificationCompat.Builder,
            publicSetting: Boolean
    ) {
        val tickerText = strategy.tickerText(nd, publicSetting)
        // An empty ticker text is not set.
        if (tickerText.isNotEmpty()) {
            builder.setTicker(tickerText)
        }
        // Vibration, sound and heads-up default to off when the strategy has no preference key for
        // them.
        if (getPreference(strategy, SettingTypes.VIBRATION_SETTING, false)) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }
        if (strategy.led) {
            // The LED blinks in ledColor for ON_MS on and OFF_MS off, which is 1500 ms on and 700
            // ms off.
            builder.setLights(ledColor, ON_MS, OFF_MS)
        }
        if (getPreference(strategy, SettingTypes.SOUND_SETTING, false)) {
            // Sound needs both the user setting and a soundUri from the strategy.
            strategy.soundUri?.let {
                builder.setSound(it)
            }
        }
        // This overrides strategy.priority, which was set earlier, but only when the setting is on
        // and the strategy accepts this user.
        if (getPreference(strategy, SettingTypes.HEADS_UP_SETTING, false) && strategy.headsUp(nd.user)) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }
    }

    private fun setStyleContent(
            nd: NotificationData, strategy: NotificationStrategy, builder: NotificationCompat.Builder,
            images: Pair<Bitmap?, Bitmap?>, publicSetting: Boolean
    ) {
        // A second image takes precedence over texts; otherwise a single expanded text gives big
        // text, and any other count gives an inbox style.
        if (images.second != null) {
            setBigPictureStyle(builder, nd, strategy, images, publicSetting)
        } else {
            val texts = strategy.textsForExpandedState(nd, publicSetting)
            if (texts.size == 1) {
                // With size 1, last() is the only text.
                setBigTextStyle(builder, nd, strategy, texts.last())
            } else {
                setInboxStyle(builder, nd, strategy, texts)
            }
        }
    }

    private fun setInboxStyle(builder: NotificationCompat.Builder, nd: NotificationData, strategy: NotificationStrategy,
                              texts: List<SpannableString>) {
        // With no expanded texts no style is set, and the notification keeps only its content
        // text.
        if (texts.isEmpty()) {
            return
        }
        val style = NotificationCompat.InboxStyle()
        style.setBigContentTitle(strategy.title(nd))
        val summary = strategy.summaryText(nd)
        if (!summary.isNullOrEmpty()) {
            style.setSummaryText(summary)
        }
        texts.forEach { style.addLine(it) }
        builder.setStyle(style)
    }

    private fun setBigTextStyle(builder: NotificationCompat.Builder, nd: NotificationData, strategy: NotificationStrategy,
                                text: CharSequence) {
        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(strategy.title(nd)).bigText(text)
        builder.setStyle(style)
    }

    private fun setBigPictureStyle(
            builder: NotificationCompat.Builder, nd: NotificationData, strategy: NotificationStrategy,
            images: Pair<Bitmap?, Bitmap?>, publicSetting: Boolean
    ) {
        images.second?.let {
            val style = NotificationCompat.BigPictureStyle(builder)
            // The collapsed text from strategy.text also serves as the picture's summary line.
            style.bigPicture(it).setSummaryText(strategy.text(nd, publicSetting))
            builder.setStyle(style)
        }
    }

    private fun getPreference(strategy: NotificationStrategy, type: SettingTypes, default: Boolean): Boolean {
        // A missing key for this setting type gives default; a present key reads the stored value,
        // or the key's own defaultValue if nothing is stored.
        return strategy.systemSettings.preferenceKeys[type]?.get(preference) ?: default
    }

    companion object {
        private const val ON_MS = 1500
        private const val OFF_MS = 700
    }
}
