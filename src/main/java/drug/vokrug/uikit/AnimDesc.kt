/*
 * Maps an animation progress fraction to a numeric value and pushes that value to a setter.
 */
package drug.vokrug.uikit

import android.view.animation.Interpolator

class AnimDesc<T : Number>(
        private val fromValue: T,
        toValue: T,
        private val interpolator: Interpolator,
        internal val duration: Long,
        internal val delay: Long = 0,
        private val valueAt: ((Float) -> T)? = null,
        private val valueTo: (T) -> Unit
) {

    private val from: Float = fromValue.toFloat()
    private val diff: Float = toValue.toFloat() - from

    /**
     * Eases the fraction, then uses valueAt if given or else interpolates linearly: from 10 to 20
     * at 0.5 gives 15. Only Float and Int start values are supported.
     */
    fun setValue(fraction: Float) {
        val i = interpolator.getInterpolation(fraction)
        val v = valueAt?.invoke(i) ?: from + diff * i
        @Suppress("UNCHECKED_CAST")
        when (fromValue) {
            is Float -> valueTo.invoke(v as T)
            is Int -> valueTo.invoke(v.toInt() as T)
            else -> throw UnsupportedOperationException()
        }
    }
}
