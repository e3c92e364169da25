/*
 * Helper for share-target activities that pulls the shared image URI out of an ACTION_SEND intent.
 * A non-send intent, or a failure while granting access, finishes the calling activity and returns
 * null. A send intent with no stream extra returns null without finishing.
 */
package drug.vokrug.activity.share

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.crash.CrashCollector

// Returns the shared stream uri, granting read access on it to every activity that handles the intent
fun AppCompatActivity.extractPhotoUri(): Uri? {
    return intent.let { intent ->
        val isSend = Intent.ACTION_SEND.equals(intent.action, ignoreCase = true)

        when {
            isSend.not() -> {
                finish()
                null
            }
            else -> {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { uri ->
                    try {
                        packageManager
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                .forEach { resolveInfo ->
                                    grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                        uri
                    }catch (e: Throwable){
                        CrashCollector.logException(e)
                        finish()
                        null
                    }
                }
            }
        }
    }
}
