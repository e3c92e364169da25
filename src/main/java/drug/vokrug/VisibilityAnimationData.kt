/*
 * Animation data pairing a target visibility with an optional transition.
 */
package drug.vokrug

import androidx.transition.Transition

data class VisibilityAnimationData(
        val visible: Boolean,
        override val transition: Transition?
) : AnimationData()
