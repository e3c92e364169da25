/*
 * Evaluates one coordinate of a Bezier curve at parameter t, where t=0 yields start and t=1 yields
 * end.
 */
package drug.vokrug.uikit

import kotlin.math.pow

object InterpolationUtils {
    /**
     * When the control points are left at their defaults, the result equals start + (end -
     * start)·(3t² - 2t³); e.g. t=0.5 gives the midpoint.
     */
    fun getBezierCubicInterpolation(start: Float, end: Float, t: Float, controlStart: Float = start, controlEnd: Float = end): Float {
        return (1 - t).pow(3) * start +
                3 * (1 - t).pow(2) * t * controlStart +
                3 * (1 - t) * t.pow(2) * controlEnd +
                t.pow(3) * end
    }
    fun getBezierQuadraticInterpolation(start: Float, end: Float, control: Float, t: Float): Float =
        (1 - t).pow(2) * start +
                2 * (1 - t) * t * control +
                t.pow(2) * end
}
