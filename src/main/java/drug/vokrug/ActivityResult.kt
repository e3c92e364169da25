/*
 * Holds an activity result's request code, result code and the intent returned, if any.
 */
package drug.vokrug

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val intent: Intent?
)
