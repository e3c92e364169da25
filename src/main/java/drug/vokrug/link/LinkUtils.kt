/*
 * Opens a URL outside the app. It prefers a Custom Tab that shows the page title, and falls back
 * to a plain view intent when no installed activity answers the Custom Tabs intent. A missing
 * handler is logged to the crash collector rather than thrown.
 */
package drug.vokrug.link

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import drug.vokrug.crash.CrashCollector

fun openExternalLink(activity: Activity, url: String, requestCode: Int? = null) {
    val customTabsIntentBuilder = CustomTabsIntent.Builder()
    customTabsIntentBuilder.setShowTitle(true)
    val customTabsIntent = customTabsIntentBuilder.build()
    try {
        val uri = Uri.parse(url)
        val packageManager = activity.packageManager
        val activities = packageManager.queryIntentActivities(customTabsIntent.intent, 0)
        if (activities.size > 0) {
            customTabsIntent.launchUrl(activity, uri)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The request code matters only on this fallback path, because the Custom Tab launch
            // above never asks for a result.
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    } catch (e: ActivityNotFoundException) {
        CrashCollector.logException(e)
    }
}

/** The same, called on the activity (as the settings screens call it). */
fun Activity.openExternalLink(url: String) = openExternalLink(this, url)
