package drug.vokrug.activity.material

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import drug.vokrug.utils.Utils

/**
 * Clears activities above an existing launcher instance, then closes this one.
 */
fun returnToLauncher(activity: FragmentActivity) {
    val startActivity = Utils.createLauncherIntent(activity)
    startActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    activity.startActivity(startActivity)
    activity.finish()
}

/**
 * The same for callers that call it on the activity (named apart for Java, where both take the activity).
 */
@JvmName("returnThisToLauncher")
fun FragmentActivity.returnToLauncher() = returnToLauncher(this)
