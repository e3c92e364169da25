package drug.vokrug.system.component

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.stats.Statistics
import drug.vokrug.system.IShortcutUseCases
import drug.vokrug.utils.Utils
import me.leolin.shortcutbadger.ShortcutBadger
import mvp.utils.PreferencesCounter
import javax.inject.Inject

class ShortcutComponent @Inject constructor(private val context: Context) : IShortcutUseCases, IDestroyable {

    private val shortcutBadgeCount = PreferencesCounter(context, "shortcutBadge")

    override fun addShortcut() {
        val shortcutIntent = Utils.createLauncherIntent(context)

        val intent = Intent()
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(context.applicationInfo.labelRes))
        intent.putExtra("package_name", context.packageName)
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, context.applicationInfo.icon))
        // Asks the launcher not to add a second icon when this shortcut already exists.
        intent.putExtra("duplicate", false)
        intent.action = INTENT_ACTION

        context.sendBroadcast(intent)
    }

    override fun addShortcut(image: Bitmap?, title: String, deepLink: Uri) {
        val intent = Intent()

        var shortcutIntent = Utils.createLauncherIntent(context)
        shortcutIntent.putExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY", "shortcut")
        shortcutIntent.putExtra("drug.vokrug.deeplink.EXTRA_SOURCE", IDeepLinkUseCases.Source.SHORTCUT.value)
        shortcutIntent.data = deepLink
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)

        // API 26+ pins the shortcut through ShortcutManager; older launchers take the install broadcast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The deep link string is the shortcut id, so pinning the same link again reuses one
            // id.
            val info = ShortcutInfo.Builder(context, deepLink.toString())
                .setShortLabel(title)
                .setLongLabel(title)
                .setIcon(Icon.createWithBitmap(image))
                .setIntent(shortcutIntent)
                .build()
            context.getSystemService(ShortcutManager::class.java).requestPinShortcut(info, null)
        } else {
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
            intent.action = INTENT_ACTION
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, image)
        }

        context.sendBroadcast(intent)
    }

    override fun removeShortcutNotification() {
        // The stored count is cleared first, so it is zero even if removing the badge fails.
        shortcutBadgeCount.reset()
        try {
            ShortcutBadger.removeCount(context)
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
        }
    }

    override fun increaseShortcutNotification() {
        // Bumps the persisted count, so badges accumulate across calls until
        // removeShortcutNotification.
        val count = shortcutBadgeCount.incrementAndGet().toInt()
        showShortcutNotification(count)
    }

    override fun showShortcutNotification(count: Int) {
        try {
            // The count is stored before the badge is applied, so it is kept even when the
            // launcher rejects the badge.
            shortcutBadgeCount.put(count.toLong())
            ShortcutBadger.applyCountOrThrow(context, count)
            Statistics.systemAction("shortcut_badge.success")
        } catch (e: Exception) {
            Statistics.systemAction("shortcut_badge.fail")
            var userAgent = Components.getClientCore().deviceInfo.getUserAgent()
            // Caps the stat key suffix at 20 characters; a 35-character user agent is cut to its
            // first 20.
            if (userAgent.length > 20) {
                userAgent = userAgent.substring(0, 20)
            }
            Statistics.systemAction("shortcut_badge.unsupported." + userAgent)
        }
    }

    override fun destroy() {

    }

    companion object {

        private const val INTENT_ACTION = "com.android.launcher.action.INSTALL_SHORTCUT"
    }
}
