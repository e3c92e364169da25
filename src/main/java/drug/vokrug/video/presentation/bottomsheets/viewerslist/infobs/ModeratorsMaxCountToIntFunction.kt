/*
 * Converts Long counts to Int, and values outside the Int range wrap around.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import io.reactivex.functions.Function

internal object ModeratorsMaxCountToIntFunction: Function<Long, Int> {

    override fun apply(t: Long)  = t.toInt()
}
