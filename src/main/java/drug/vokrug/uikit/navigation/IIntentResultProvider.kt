/*
 * Exposes a stream of activity results to interested consumers.
 */
package drug.vokrug.uikit.navigation

import drug.vokrug.ActivityResult
import io.reactivex.Flowable

interface IIntentResultProvider {
    fun getResultFlow(): Flowable<ActivityResult>
}
