/*
 * Wraps a bound List<Long> property as a function, so each call assigns the given list to that
 * property.
 */
package drug.vokrug.video.presentation.chat

import kotlin.reflect.KMutableProperty0

class ListLongSetter
(val property: KMutableProperty0<List<Long>>) : (List<Long>) -> Unit {
    override operator fun invoke(value: List<Long>) {
        property.set(value)
    }
}
