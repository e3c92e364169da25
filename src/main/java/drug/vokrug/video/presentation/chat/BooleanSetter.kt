/*
 * Wraps a bound Boolean property as a function, so each call assigns the given value to that
 * property.
 */
package drug.vokrug.video.presentation.chat

import kotlin.reflect.KMutableProperty0

class BooleanSetter
(val property: KMutableProperty0<Boolean>) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        property.set(value)
    }
}
