package drug.vokrug.activity.material

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import drug.vokrug.utils.Utils

/**
 * Clears activities above an existing launcher instance, then closes this one.
 */
fun returnToLauncher(activity: FragmentActivity) {
    val startActivity = Utils.getLauncherIntent(activity)
    startActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    activity.startActivity(startActivity)
    activity.finish()
}

/** The same, called on the activity (`returnToLauncher()`), as several screens call it. */
@JvmName("returnToLauncherFrom")
fun FragmentActivity.returnToLauncher() = returnToLauncher(this)
