/*
 * Sealed base for animation data; each subtype gives an optional transition to begin.
 */
package drug.vokrug

import androidx.transition.Transition

sealed class AnimationData {
    abstract val transition: Transition?
}
