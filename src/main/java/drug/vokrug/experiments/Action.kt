/*
 * Declares parcelable actions that run by passing themselves to an ActionExecutor.
 */
package drug.vokrug.experiments

import android.os.Parcelable

interface Action : Parcelable {
    fun execute(actionExecutor: ActionExecutor) {
        actionExecutor.execute(this)
    }
}
