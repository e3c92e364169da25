/*
 * Holds the outcome of a Task: a bitmap or null, and whether the fast cache served it.
 */
package drug.vokrug.image.domain

import android.graphics.Bitmap

data class TaskResult(val task: Task,
                      val image: Bitmap?,
                      val fromFastCache: Boolean) {

}
