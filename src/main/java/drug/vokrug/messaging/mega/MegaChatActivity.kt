/*
 * Empty activity with a static starter that does nothing when the activity is null.
 */
package drug.vokrug.messaging.mega

import android.app.Activity
import android.content.Intent

class MegaChatActivity: Activity() {
    companion object {

        @JvmStatic
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, MegaChatActivity::class.java))
        }
    }
}
